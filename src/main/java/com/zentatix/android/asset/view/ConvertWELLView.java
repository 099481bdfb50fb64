/*
 * Inflates a list item layout into itself, attaches a ConvertWellClickListener built with this
 * view to the inner item row, and adds 10 dp of bottom padding. Both constructors run this setup.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.asset.R;

import app.asset.ui.ConvertWellClickListener;
import app.common.util.AppUtils;

public class ConvertWELLView extends ConstraintLayout {

    public ConvertWELLView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listitem_assets_convert_well_layout, this);

        View convertLayout = findViewById(R.id.itemLayout);
        // The click target is the inner itemLayout, so taps on the bottom padding of this view do
        // not trigger the listener.
        convertLayout.setOnClickListener(new ConvertWellClickListener(this));

        // 设置边距
        setPadding(0, 0, 0, AppUtils.dpToPx(10.0F));
    }

    public ConvertWELLView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
