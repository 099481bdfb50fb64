/*
 * Shows the options title bar: the contract's short name and a direction badge colored red for
 * bullish and green otherwise. Taps on the title open a switch dialog, a help document dialog or
 * the market details page. Every action reads the presenter set through setOptionsPresenter and
 * does nothing while it is null.
 */
package com.zentatix.android.derivatives.options.view;

import com.zentatix.android.R2;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.data.MarketInfo;
import com.zentatix.android.derivatives.options.dialog.OptionsHelpDocDialog;
import com.zentatix.android.derivatives.options.dialog.OptionsSwitchDialog;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.ui.guide.MarketNavigator;
import f.d.a.context.LifecycleContext;

/**
 * 合约标题
 *
 */
public class OptionsFixedTitleLayout extends ConstraintLayout {

	@BindView(R2.id.coinName) public TextView coinName;
	@BindView(R2.id.optionsDirection) public TextView optionsDirection;

	public OptionsPresenter presenter;

	public OptionsFixedTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_options_fixed_title_layout, this);
		ButterKnife.bind(this);
	}

	public OptionsFixedTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_options_fixed_title_layout, this);
		ButterKnife.bind(this);
	}

	/**
	 * Three views share this handler. It opens the switch dialog with the item id under "_id" and
	 * the symbol code under "asset"; the presenter's view becomes the dialog's callback and
	 * supplies the context it is shown in.
	 */
	@OnClick({R2.id.coinName, R2.id.optionsDirection, R2.id.pairTV })
	public void clickChangePair() {
		if (presenter != null) {
			String itemId = presenter.itemId;
			String asset = presenter.getSymbolCode();
			OptionsSwitchDialog dialog = new OptionsSwitchDialog();
			Bundle data = dialog.getArguments();
			// A newly created dialog may have no arguments bundle yet, so one is made here instead
			// of writing into null.
			if (data == null) {
				data = new Bundle();
			}
			data.putString("_id", itemId);
			data.putString("asset", asset);
			dialog.setArguments(data);
			dialog.callback = (LifecycleContext) presenter.getView();
			dialog.showDialog(dialog.callback.getContext());
		}
	}

	@OnClick(R2.id.helperTV)
	public void clickHelper() {
		if (presenter != null) {
			MarketInfo marketInfo = presenter.marketInfo;
			OptionsHelpDocDialog dialog = new OptionsHelpDocDialog();
			// Set to false before showing, so a touch outside does not dismiss the help dialog;
			// the market info is passed under "java_object".
			dialog.cancelableOnTouch = false;
			Bundle data = dialog.getArguments();
			if (data == null) {
				data = new Bundle();
			}
			data.putSerializable("java_object", marketInfo);
			dialog.setArguments(data);
			dialog.showDialog(getContext());
			AppUtils.hideKeyboardSafely(getContext());
		}
	}

	@OnClick(R2.id.markerDetailTV)
	public void clickKDetails() {
		if (presenter != null) {
			// presenter.marketInfo must be non-null here, since its type is read to choose the
			// details page.
			MarketNavigator.openMarketDetails(getContext(), presenter.getSymbolCode(), presenter.marketInfo.getType());
		}
	}

	/**
	 * 刷新标题栏
	 */
	public void refreshTitle() {
		if (presenter == null) {
			return;
		}
		// The market name is parsed into a short name and a direction. A bullish parse gets the
		// red badge and text color, and any other parse gets green; both show the parsed direction
		// name.
		OptionsName parsed = FragmentUtils.parseOptionsName(presenter.marketInfo.getName());
		coinName.setText(parsed.getShortName());
		boolean isBullish = parsed.isBullish();
		if (isBullish) {
			optionsDirection.setBackgroundResource(R.drawable.deep_red_corner_solid_5_95);
			optionsDirection.setText(parsed.getDirName());
			optionsDirection.setTextColor(AppUtils.getColor2(R.color.appRed1));
		} else {
			optionsDirection.setBackgroundResource(R.drawable.grass_corner_solid_5_95);
			optionsDirection.setText(parsed.getDirName());
			optionsDirection.setTextColor(AppUtils.getColor2(R.color.appGreen1));
		}
	}

	public void setOptionsPresenter(OptionsPresenter presenter) {
		this.presenter = presenter;
	}
}
