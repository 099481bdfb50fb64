/*
 * Inflates the fixed high-risk warning layout into itself and has no behavior beyond that.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.ViewUtil;

/**
 * 期权合约交易的风险提示
 *
 */
public class OptionsHighRiskWarningLayout extends ConstraintLayout {

	/**
	 * Both constructors inflate the same layout, so the result does not depend on which one XML
	 * inflation calls.
	 */
	public OptionsHighRiskWarningLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewUtil.inflateView(context, R.layout.options_layout_high_risk_warning, this);
	}

	public OptionsHighRiskWarningLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ViewUtil.inflateView(context, R.layout.options_layout_high_risk_warning, this);
	}
}
