/*
 * Inflates the fixed high-leverage warning layout into itself and has no behavior beyond that.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.ViewUtil;

public class OptionsHighLeverageWarningLayout extends ConstraintLayout {

	/**
	 * Both constructors inflate the same layout, so the view looks identical whichever one XML
	 * inflation uses.
	 */
	public OptionsHighLeverageWarningLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewUtil.inflateView(context, R.layout.options_layout_high_leverage_warning, this);
	}

	public OptionsHighLeverageWarningLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ViewUtil.inflateView(context, R.layout.options_layout_high_leverage_warning, this);
	}
}
