package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds OptionsFixedTitleLayout: five views get debouncing click listeners. Three of them forward
 * to clickChangePair, and the others forward to clickKDetails and clickHelper. coinName and
 * optionsDirection are also stored as fields. unbind clears everything once.
 */
public class OptionsFixedTitleLayout_ViewBinding implements Unbinder {
	public OptionsFixedTitleLayout target;

	public View viewCoinName;
	public View viewOptionsDirection;
	public View viewPair;
	public View viewKDetails;
	public View viewHelper;

	@UiThread
	public OptionsFixedTitleLayout_ViewBinding(final OptionsFixedTitleLayout target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the layout lacks the id, so all five views must be
		// present.
		view = Utils.findRequiredView(source, R.id.coinName, "field 'coinName' and method 'clickChangePair'");
		target.coinName = Utils.castView(view, R.id.coinName, "field 'coinName'", TextView.class);
		viewCoinName = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickChangePair();
			}
		});
		view = Utils.findRequiredView(source, R.id.optionsDirection, "field 'optionsDirection' and method 'clickChangePair'");
		target.optionsDirection = Utils.castView(view, R.id.optionsDirection, "field 'optionsDirection'", TextView.class);
		viewOptionsDirection = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickChangePair();
			}
		});
		// The pair view is only a click source, so no target field is set for it.
		view = Utils.findRequiredView(source, R.id.pairTV, "method 'clickChangePair'");
		viewPair = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickChangePair();
			}
		});
		view = Utils.findRequiredView(source, R.id.markerDetailTV, "method 'clickKDetails'");
		viewKDetails = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickKDetails();
			}
		});
		view = Utils.findRequiredView(source, R.id.helperTV, "method 'clickHelper'");
		viewHelper = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickHelper();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OptionsFixedTitleLayout target = this.target;
		// Throws on a repeated call because target is nulled after the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.coinName = null;
		target.optionsDirection = null;

		// Detaching every listener prevents further clicks from calling into the cleared target.
		viewCoinName.setOnClickListener(null);
		viewCoinName = null;
		viewOptionsDirection.setOnClickListener(null);
		viewOptionsDirection = null;
		viewPair.setOnClickListener(null);
		viewPair = null;
		viewKDetails.setOnClickListener(null);
		viewKDetails = null;
		viewHelper.setOnClickListener(null);
		viewHelper = null;
	}
}
