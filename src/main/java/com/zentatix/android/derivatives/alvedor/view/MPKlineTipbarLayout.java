/*
 * Tip bar that inflates its layout and hands taps on its hint text to a KlineTipClickListener
 * built with this bar.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alvedor.share.KlineTipClickListener;
import app.util2.ViewUtil;

public class MPKlineTipbarLayout extends ConstraintLayout {

    public TextView tipText;

    public MPKlineTipbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MPKlineTipbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, 2131558908, this);

        tipText = findViewById(R.id.kline_tip_hint);
        // The layout must contain kline_tip_hint, since tipText is used here without a null check.
        tipText.setOnClickListener(new KlineTipClickListener(this));
    }
}
