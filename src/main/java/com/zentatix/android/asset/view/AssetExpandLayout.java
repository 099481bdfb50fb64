/*
 * Constraint layout whose height is animated between 1 pixel and expandHeight by height animators
 * from FragmentUtils. expandHeight stays 0 until something assigns it, and an ExpandMeasureTask is
 * posted once inflation ends.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.asset.ui.ExpandMeasureTask;
import app.util3.FragmentUtils;

public class AssetExpandLayout extends ConstraintLayout{

    public int expandHeight = 0;

    public AssetExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Posting runs the task on a later turn of the UI thread's message queue, not during
        // inflation.
        post(new ExpandMeasureTask(this));
    }

    public void animateExpand(boolean expand) {
        if (expand) {
            // 展开
            FragmentUtils.createHeightAnimator(this, expandHeight, 1).start();
        } else {
            // 收缩
            FragmentUtils.createHeightAnimator(this, 1, expandHeight).start();
        }
    }

    public AssetExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
