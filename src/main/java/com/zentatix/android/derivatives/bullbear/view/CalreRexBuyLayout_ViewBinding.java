/*
 * Binds CalreRexBuyLayout to the views under source in ButterKnife's binding style. The
 * constructor looks up each required view, assigns it to the target's fields and wires three
 * DebouncingOnClickListeners: tv_use to clickLimit, submit_btn to clickSubmitView and tv_max to
 * clickMax. unbind clears those fields and listeners again and may run only once per binding.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;

public class CalreRexBuyLayout_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which uses the null as its already-cleared flag.
	 */
	public CalreRexBuyLayout target;

	/**
	 * The clickable views are kept so that unbind can remove their listeners.
	 */
	public View viewSource;

	public View viewSource2;

	public View viewSource3;

	@UiThread
	public CalreRexBuyLayout_ViewBinding(final CalreRexBuyLayout target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has the wrong type.
		target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInputNumber'", DecimalEditTextView.class);
		target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
		target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
		target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
		// Looked up as a plain View first, because it is both a field and a click target.
		view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'clickLimit'");
		target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
		viewSource = view;
		// The debouncing listener drops a repeat click that comes before the previous one has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickLimit();
			}
		});
		view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitView'");
		target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
		viewSource2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSubmitView();
			}
		});
		target.tvMaxProfitValue = Utils.findRequiredViewAsType(source, R.id.tv_max_profit_value, "field 'tvMaxProfitValue'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax' and method 'clickMax'");
		// The cast only checks the type, because the layout has no field for tv_max.
		Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
		viewSource3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickMax();
			}
		});
		// Bound as a plain View, since only its visibility is changed.
		target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		CalreRexBuyLayout target = this.target;
		// A second unbind throws rather than clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etInputNumber = null;
		target.tvPriceValue = null;
		target.tvBalance = null;
		target.tvUnit = null;
		target.tvUse = null;
		target.submitBtn = null;
		target.tvMaxProfitValue = null;
		target.dashView = null;

		// Removing the listeners breaks the views' references back to the target.
		viewSource.setOnClickListener(null);
		viewSource = null;
		viewSource2.setOnClickListener(null);
		viewSource2 = null;
		viewSource3.setOnClickListener(null);
		viewSource3 = null;
	}
}
