/*
 * Lays out a refresh header against the height the refresh layout allows. The first measure passes
 * fix default paddings and record the tallest child's height. Later exact measures center that
 * content with zero or negative padding. Other measures restore the stored paddings.
 */
package com.zentatix.android.base.component.refreshview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.common.util.AppUtils;

public class ZentatixFullScreenHeader extends ZentatixHeader {
    public int topPadding = 20;
    public int bottomPadding = 1;
    public int contentHeight = 0;

    public ZentatixFullScreenHeader(Context context) {
        this(context, null);
    }

    public ZentatixFullScreenHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This block runs until some child has measured taller than zero. It reads the current
        // padding, puts 30dp on top or 1dp on the bottom where a side is zero, and turns off
        // clipping so children can draw into the padding.
        if (contentHeight == 0) {
            this.topPadding = getPaddingTop();
            this.bottomPadding = getPaddingBottom();
            if (this.topPadding == 0 || this.bottomPadding == 0) {
                int left = getPaddingLeft();
                int right = getPaddingRight();
                this.topPadding = this.topPadding == 0 ? AppUtils.dpToPx(30.0F) : this.topPadding;
                this.bottomPadding = this.bottomPadding == 0 ? AppUtils.dpToPx(1.0F) : this.bottomPadding;
                setPadding(left, this.topPadding, right, this.bottomPadding);
            }
            this.setClipToPadding(false);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // On a first pass contentHeight is still 0, so this test fails and padding becomes
            // zero. Example: size 60 and contentHeight 100 give (60-100)/2 = -20 on top and
            // bottom.
            if (size < contentHeight) {
                // Negative padding keeps the content centered when the header is shorter than it
                int padding = (size - contentHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Wrap or unspecified heights get back the padding stored on the first pass.
            setPadding(getPaddingLeft(), topPadding, getPaddingRight(), bottomPadding);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This check comes after super.onMeasure so the children already have measured heights.
        // The tallest child wins, and the value stays fixed once it is nonzero.
        if (contentHeight == 0) {
            for (int i = 0, len = this.getChildCount(); i < len; i++) {
                View child = this.getChildAt(i);
                int contentEachHeight = child.getMeasuredHeight();
                if (contentHeight < contentEachHeight) {
                    contentHeight = contentEachHeight;
                }
            }
        }
    }
}
