/*
 * Wires OptionsDepthLayout to its inflated views: the constructor looks up each required view by
 * id, casts it and stores it in the target's fields. It also attaches debouncing click listeners
 * that forward to the target's two click methods. unbind reverses all of this and may run only
 * once. The clickable views are kept in fields of their own so their listeners can be detached
 * later.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.spot.view.DepthSelectView;

public class OptionsDepthLayout_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null value means the bindings are already
	 * gone.
	 */
	public OptionsDepthLayout target;

	/**
	 * Kept only so unbind can remove the listener; the decimal digits button is bound for its
	 * click alone and has no field in the target.
	 */
	public View viewChooseEasilyEntrance;
	public View viewSelectDecimalDigits;

	@UiThread
	public OptionsDepthLayout_ViewBinding(final OptionsDepthLayout target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from the inflated layout, so every listed view
		// must exist in the layout.
		target.depthLayout = Utils.findRequiredViewAsType(source, R.id.depthLayout, "field 'depthLayout'", ConstraintLayout.class);
		target.depthPriceLayout = Utils.findRequiredViewAsType(source, R.id.depthPriceLayout, "field 'depthPriceLayout'", ConstraintLayout.class);
		target.depthPriceTV = Utils.findRequiredViewAsType(source, R.id.depthPriceTV, "field 'depthPriceTV'", TextView.class);
		target.depthExRatePriceTV = Utils.findRequiredViewAsType(source, R.id.depthExRatePriceTV, "field 'depthExRatePriceTV'", TextView.class);
		target.depthPriceTitle = Utils.findRequiredViewAsType(source, R.id.depthPriceTitle, "field 'depthPriceTitle'", TextView.class);
		target.depthBuyRecyclerView = Utils.findRequiredViewAsType(source, R.id.depthBuyRecyclerView, "field 'depthBuyRecyclerView'", RecyclerView.class);
		target.depthSellRecyclerView = Utils.findRequiredViewAsType(source, R.id.depthSellRecyclerView, "field 'depthSellRecyclerView'", RecyclerView.class);
		target.depthSelectDecimalDigitsTV = Utils.findRequiredViewAsType(source, R.id.depthSelectDecimalDigitsTV, "field 'depthSelectDecimalDigitsTV'", TextView.class);
		target.depthSelectView = Utils.findRequiredViewAsType(source, R.id.depthSelectView, "field 'depthSelectView'", DepthSelectView.class);
		target.topDivider = Utils.findRequiredView(source, R.id.topDivider, "field 'topDivider'");
		target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
		// This view serves as both a field and a click source, so it is cast separately and also
		// kept for unbind.
		view = Utils.findRequiredView(source, R.id.chooseEasilyEntranceTV, "field 'chooseEasilyEntranceTV' and method 'clickChooseEasilyEntrance'");
		target.chooseEasilyEntranceTV = Utils.castView(view, R.id.chooseEasilyEntranceTV, "field 'chooseEasilyEntranceTV'", TextView.class);
		viewChooseEasilyEntrance = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickChooseEasilyEntrance();
			}
		});
		view = Utils.findRequiredView(source, R.id.depthSelectDecimalDigitsBtn, "method 'clickSelectDecimalDigitsBtn'");
		viewSelectDecimalDigits = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickSelectDecimalDigitsBtn();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OptionsDepthLayout target = this.target;
		// A second call throws, because target was nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.depthLayout = null;
		target.depthPriceLayout = null;
		target.depthPriceTV = null;
		target.depthExRatePriceTV = null;
		target.depthPriceTitle = null;
		target.depthBuyRecyclerView = null;
		target.depthSellRecyclerView = null;
		target.depthSelectDecimalDigitsTV = null;
		target.depthSelectView = null;
		target.topDivider = null;
		target.bottomDivider = null;
		target.chooseEasilyEntranceTV = null;

		// Removing listeners stops clicks from reaching a target whose fields are now null.
		viewChooseEasilyEntrance.setOnClickListener(null);
		viewChooseEasilyEntrance = null;
		viewSelectDecimalDigits.setOnClickListener(null);
		viewSelectDecimalDigits = null;
	}
}
