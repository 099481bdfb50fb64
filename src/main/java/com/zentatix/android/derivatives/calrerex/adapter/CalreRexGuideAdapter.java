/*
 * Drives a guide shown as banner pages, where each data item is the layout resource for one page.
 * Each holder wraps a shared frame, and onBindView passes the item and its position to
 * bindHolderView, which inflates the page into the frame's container. The page at position 0 gets
 * text with a tappable link, and the page at position 2 gets a click handler on its start button.
 * The GuideListener given to the constructor is kept in the public listener field, where code
 * holding the adapter can reach it.
 */
package com.zentatix.android.derivatives.calrerex.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.update_app.R;
import com.youth.banner.adapter.BannerAdapter;

import app.account.manager.AccountManager;
import calrerex.ui.listeners.GuideClickListener;
import core.app.main.feature.guide.text.GuideTextHelper;
import app.common.util.AppUtils;
import core.layout.util.LayoutUtils;

import java.util.List;

public class CalreRexGuideAdapter extends BannerAdapter<Integer, CalreRexGuideAdapter.BannerHolder> {
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;

        public BannerHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.container);
        }
    }

    @Override
    public CalreRexGuideAdapter.BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolderView(parent);
    }

    @Override
    public void onBindView(CalreRexGuideAdapter.BannerHolder holder, Integer data, int position, int size) {
        bindHolderView(holder, data, position);
    }


    /**
     * 动态创建view
     */
    public void bindHolderView(CalreRexGuideAdapter.BannerHolder holder, Integer data, int index) {
        View nativeLayout = LayoutUtils.inflate(holder.container, data);
        // Only the first page gets this text; the link label and target come from string resources
        // and the account's app config. LinkMovementMethod is needed for the link spans to respond
        // to taps.
        if (index == 0) {
            TextView tvGuideContent  = nativeLayout.findViewById(R.id.calrerex_guide_content);
            tvGuideContent.setText(GuideTextHelper.buildLinkText(AppUtils.getString(R.string.guide_content_2), AppUtils.getString(R.string.guide_jump_more), AccountManager.getInstance().getAppConfig().getCalrerex_more_link()));
            tvGuideContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Only the third page has this button; the click handler receives this adapter, and
        // through it the listener field.
        if (index == 2) {
            TextView tvGuideStart = nativeLayout.findViewById(R.id.calrerex_start);
            tvGuideStart.setOnClickListener(new GuideClickListener(this));
        }
        // Added after wiring so the inflated page is complete when it joins the container;
        // any page from an earlier bind is removed first so a rebound holder shows one page.
        holder.container.removeAllViews();
        holder.container.addView(nativeLayout);
    }

    /**
     * 动态创建viewHolder
     */
    public CalreRexGuideAdapter.BannerHolder createHolderView(ViewGroup parent) {
        View itemlayoutIndiView = LayoutUtils.inflate(parent, R.layout.calrerex_multimedia_item);
        return new CalreRexGuideAdapter.BannerHolder(itemlayoutIndiView);
    }

    public CalreRexGuideAdapter(List<Integer> datas, GuideListener listener) {
        super(datas);
        this.listener = listener;
    }

    /**
     * The single callback stored by the constructor in listener.
     */
    public interface GuideListener {
        // closes the guide
        void dismiss();
    }

    public GuideListener listener;
}
