/*
 * Shows an empty-state icon and prompt from base_nodata_layout. The setters return this so calls
 * can be chained, for example setIconResource(a).setPromptResource(b). Each setter checks its view
 * for null, so the call does nothing if the layout lacks that id.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.R;

public class NoDataView extends ConstraintLayout {

    public ImageView iconView;
    public TextView promptView;

    /**
     * Unlike the other two constructors, this one takes no attributes, so the view can be created
     * in code.
     */
    public NoDataView(Context context) {
        super(context);
        initView(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.base_nodata_layout, this);
        iconView = findViewById(R.id.nodataIcon);
        promptView = findViewById(R.id.nodataPrompt);
    }

    public NoDataView setIconResource(@DrawableRes int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }

        return this;
    }

    /**
     * Takes a string resource id; setPrompt below covers text that is built at runtime or styled.
     */
    public NoDataView setPromptResource(@StringRes int resId) {
        if (promptView != null) {
            promptView.setText(resId);
        }

        return this;
    }

    public NoDataView setPrompt(CharSequence prompt) {
        if (promptView != null) {
            promptView.setText(prompt);
        }

        return this;
    }
}
