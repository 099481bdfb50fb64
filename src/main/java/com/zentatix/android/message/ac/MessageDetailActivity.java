/*
 * Shows a single message passed in the launching Intent as the Serializable extra "column",
 * filling in the title, the formatted send time and the content. A message with a URL keeps it in
 * detailUrl for the see-more link; a message without one hides that link. Tapping see-more opens
 * the URL if AppUtils allows it, and otherwise reveals the cl layout, which the return control
 * hides again.
 */
package com.zentatix.android.message.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.message.R;
import com.zentatix.android.message.R2;
import com.zentatix.android.message.api.data.ZentatixMessage;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;

public class MessageDetailActivity extends BaseActivity implements LifecycleContext {


    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.tvTime)
    public TextView tvTime;
    @BindView(R2.id.tvContent)
    public TextView tvContent;
    @BindView(R2.id.tvSeeMore)
    public TextView tvSeeMore;
    @BindView(R2.id.cl)
    public ConstraintLayout cl;
    /**
     * Stays null when the message has no URL, and in that case the see-more view is hidden.
     */
    public String detailUrl;

    @Override
    public View createTitleBar() {
        TitlebarView titlebar = new TitlebarView(this);
        titlebar.setTitle(R.string.msg_detail);
        return titlebar;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.activity_message_detail, null);
    }


    @OnClick(R2.id.tvReturn)
    public void clickReturn(View view) {
        // INVISIBLE rather than GONE keeps the space of the layout reserved.
        cl.setVisibility(View.INVISIBLE);
    }

    @OnClick(R2.id.tvSeeMore)
    public void clickSeeMore(View view) {
        // Only a URL that canOpenWeb accepts is opened; anything else shows the cl layout instead.
        if (AppUtils.canOpenWeb(this, detailUrl)) {
            AppUtils.openWebUrl(this, detailUrl);
        } else {
            cl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // A missing extra gives null here, which leaves the views at their layout defaults and
        // detailUrl null.
        ZentatixMessage column = (ZentatixMessage) this.getIntent().getSerializableExtra("column");
        if (column != null) {
            tvTitle.setText(column.getTitle());
            // The send time is shown to the second with the pattern yyyy-MM-dd HH:mm:ss.
            tvTime.setText(AppUtils.formatTimestampString(column.getSend_time(), "yyyy-MM-dd HH:mm:ss"));
            tvContent.setText(column.getContent());
            if (TextUtils.isEmpty(column.getUrl())) {
                tvSeeMore.setVisibility(View.INVISIBLE);
            } else {
                detailUrl = column.getUrl();
            }
        }
    }
}
