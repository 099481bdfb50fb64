/*
 * Stretches to whatever width its parent gives, but always measures to a fixed height of heightDp
 * density-independent pixels, for use as a blank spacer row, for example in a list.
 */
package com.zentatix.android.base.component.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 默认有16dp高度的空Item view
 */
public class EmptyItemview extends FrameLayout {

    public int heightDp = 16;

    public EmptyItemview(@NonNull Context context) {
        super(context);
    }

    public EmptyItemview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyItemview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        //此处写死，你可用定义自定义属性，传入高度
        Context ctx = getContext();
        // Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: at density
        // 2.625, 16 × 2.625 = 42.0, plus 0.5 gives 42 px. heightDp is read on every measure, so a
        // new value shows only after the next layout pass.
        setMeasuredDimension(width, (int) (heightDp * ctx.getResources().getDisplayMetrics().density + 0.5f));
    }
}
