/*
 * Binds CalreRexPriceLayout to the views under source in ButterKnife's binding style. The
 * constructor assigns the five field views and routes the guide tip, the close icon and stick_view
 * to the single clickView method, which tells them apart by id. unbind clears the fields and the
 * three listeners and may run only once.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;

public class CalreRexPriceLayout_ViewBinding implements Unbinder {
	public CalreRexPriceLayout target;

	/**
	 * The three clickable views are kept so that unbind can remove their listeners.
	 */
	public View viewSource;

	public View viewSource2;

	public View viewSource3;

	@UiThread
	public CalreRexPriceLayout_ViewBinding(final CalreRexPriceLayout target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_guide_tip, "field 'tvGuideTip' and method 'clickView'");
		target.tvGuideTip = Utils.castView(view, R.id.tv_guide_tip, "field 'tvGuideTip'", TextView.class);
		viewSource = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked view is passed on so that clickView can switch on its id.
				target.clickView(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_close_tip, "field 'imgCloseTip' and method 'clickView'");
		target.imgCloseTip = Utils.castView(view, R.id.img_close_tip, "field 'imgCloseTip'", ImageView.class);
		viewSource2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickView(v);
			}
		});
		target.tvPositionValue = Utils.findRequiredViewAsType(source, R.id.tv_position_value, "field 'tvPositionValue'", TextView.class);
		target.tvStickValue = Utils.findRequiredViewAsType(source, R.id.tv_stick_value, "field 'tvStickValue'", TextView.class);
		target.tvMulValue = Utils.findRequiredViewAsType(source, R.id.tv_mul_value, "field 'tvMulValue'", TextView.class);
		// stick_view gets only a listener, since the layout has no field for it.
		view = Utils.findRequiredView(source, R.id.stick_view, "method 'clickView'");
		viewSource3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickView(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CalreRexPriceLayout target = this.target;
		// A second unbind throws, because the target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvGuideTip = null;
		target.imgCloseTip = null;
		target.tvPositionValue = null;
		target.tvStickValue = null;
		target.tvMulValue = null;

		// Removing the listeners breaks the views' references back to the target.
		viewSource.setOnClickListener(null);
		viewSource = null;
		viewSource2.setOnClickListener(null);
		viewSource2 = null;
		viewSource3.setOnClickListener(null);
		viewSource3 = null;
	}
}
