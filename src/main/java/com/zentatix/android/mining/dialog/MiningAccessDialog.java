/*
 * Runs a dialog that locks or unlocks an asset amount. The presenter, built in onAttach from the
 * "asset", "column" and "from" arguments, decides the title, labels, decimal precision, maximum
 * amount and which request submit sends. In access type a spot balance request for accessCode is
 * sent. Otherwise presenter.amount is posted into the shared statusMessage LiveData watched by
 * MiningAccessObserver. The watcher compares input with presenter.amount, and submit sends
 * lockCoin when accessType is 1 or unlockCoin when it is 2.
 */
package com.zentatix.android.mining.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.mining.presenter.MiningAccessPresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.MiningAccessObserver;
import app.mining.observer.MiningAccessResultObserver;
import app.mining.subscriber.MiningAccessBalanceSubscriber;
import app.mining.subscriber.MiningAccessErrorSubscriber;
import app.mining.subscriber.MiningAccessSuccessSubscriber;
import app.ui.input.EditTextWatcher;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import shared.widget.popup.LoadingPopup;

/**
 * WELL挖矿 服务准入/补充保证金 弹窗
 */

public class MiningAccessDialog extends BaseDialog implements LifecycleContext,
		View.OnClickListener {

	public MiningAccessPresenter presenter;

	public TextView titleText;
	public ImageView closeButton;
	public DecimalEditTextView amountInput;
	public TextView assetText;
	public TextView maxButton;
	public TextView errorText;
	public TextView labelText;
	public TextView detailText;
	public CommitButton submitButton;

	public LoadingPopup pendingDialog;

	@Override
	public int getLayoutId(boolean isLandscape) {
		return 2131558563;
	}

	@Override
	public void onAttach(final @NonNull Context context) {
		super.onAttach(context);
		// Each argument is read only when a bundle exists; with no bundle, asset and column are
		// null and "from" defaults to 1.
		presenter = new MiningAccessPresenter(this, getArguments() != null ?
				getArguments().getString("asset") : null,
				getArguments() != null ? getArguments().getString("column")
						: null, getArguments() != null ?
				getArguments().getInt("from") : 1);
		MiningViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(MiningViewModel.class);
		// Both LiveData fields are created only when absent on the shared view model, then
		// observed with this dialog as lifecycle owner.
		if (viewModel.statusMessage == null) {
			viewModel.statusMessage = new MutableLiveData<>();
		}
		viewModel.statusMessage.observe(this, new MiningAccessObserver(this));
		if (viewModel.accessResult == null) {
			viewModel.accessResult = new MutableLiveData<>();
		}
		viewModel.accessResult.observe(this, new MiningAccessResultObserver(this));
	}

	@Override
	public void onViewCreated(final @NonNull View view,
	                          final @Nullable Bundle savedInstanceState) {
		titleText = (TextView) view.findViewById(2131362325);
		closeButton = (ImageView) view.findViewById(2131362323);
		amountInput = (DecimalEditTextView) view.findViewById(2131363292);
		assetText = (TextView) view.findViewById(2131363299);
		maxButton = (TextView) view.findViewById(2131362944);
		errorText = (TextView) view.findViewById(2131361990);
		labelText = (TextView) view.findViewById(2131363521);
		detailText = (TextView) view.findViewById(2131363522);
		submitButton = (CommitButton) view.findViewById(2131362198);

		closeButton.setOnClickListener(this);
		maxButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Decimal places follow presenter.precision, and the length cap of 15 applies on top of
		// that.
		amountInput.setDecimalDigits(presenter.precision);
		amountInput.setMaxLength(15);
		amountInput.addTextChangedListener(inputWatcher);
		titleText.setText(presenter.isAccessType() ? AppUtils.getStringWithArgs(2131821852,
				presenter.accessCode) : AppUtils.getString(2131822225));
		labelText.setText(AppUtils.getString(presenter.isAccessType() ? 2131821947 : 2131820647));
		submitButton.setCommitTextTV(AppUtils.getString(presenter.isAccessType() ? 2131820911 : 2131822225));
		if (presenter.isAccessType()) {
			presenter.accessRequest.api.getAccountBalance(ApiPaths.baseUrl, "spot", presenter.accessCode)
					.as(presenter.bindLifecycle()).subscribe(new MiningAccessBalanceSubscriber(presenter));
		} else {
			// Outside access type no request is made; presenter.amount is set directly and reaches
			// the observer registered in onAttach once the dialog is active.
			MiningViewModel viewModel = presenter.miningViewModel;
			if (viewModel.statusMessage == null) {
				viewModel.statusMessage = new MutableLiveData<>();
			}
			viewModel.statusMessage.setValue(presenter.amount);
		}

		assetText.setText(presenter.accessCode);
	}

	/**
	 * Empty input hides the error and disables submit. Non-empty input shows the error only when
	 * it exceeds presenter.amount, but submit is enabled either way. For example, with amount 10
	 * and input 12 the error shows, and onClick then sends nothing.
	 */
	public EditTextWatcher inputWatcher = new EditTextWatcher() {
		@Override
		public void onTextUpdated() {
			String input = TextUtil.getTrimmedText(amountInput);
			if (TextUtils.isEmpty(input)) {
				errorText.setVisibility(View.GONE);
				submitButton.setEnabled(false);
			} else {
				boolean inputOk = !NumberUtil.isGreaterThan(input, presenter.amount);
				errorText.setVisibility(inputOk ? View.GONE : View.VISIBLE);
				submitButton.setEnabled(true);
			}
		}
	};

	@Override
	public void onClick(View view) {
		if (ViewUtil.isRapidClick()) return;

		if (view == closeButton) {
			dismissDialog2();
		} else if (view == maxButton) {
			// Fills the field only when presenter.amount is positive, with trailing zeros removed,
			// e.g. 5.2000 becomes 5.2. setText also triggers the watcher above.
			String amount = presenter.amount;
			if (NumberUtil.isPositive(amount)) {
				String string = NumberUtil.stripTrailingZeros2(amount);
				amountInput.setText(string);
			}
		} else if (view == submitButton) {
			String input = TextUtil.getTrimmedText(amountInput);
			if (NumberUtil.isZero(input)) {
				AppUtils.showToast(AppUtils.getString(2131821127));
				return;
			}

			// Only a positive input no larger than presenter.amount is sent; anything else returns
			// without a message.
			if (NumberUtil.isPositive(input) && NumberUtil.isGreaterOrEqual(presenter.amount, input)) {
				// accessType 1 locks and 2 unlocks; any other value sends nothing.
				int from = presenter.accessType;
				if (from == 1) {
					presenter.repository.api.lockCoin(ApiPaths.baseUrl, presenter.accessCode, input)
							.as(presenter.bindLifecycle()).subscribe(new MiningAccessSuccessSubscriber(presenter));
				} else if (from == 2) {
					presenter.repository.api.unlockCoin(ApiPaths.baseUrl, presenter.accessCode, input)
							.as(presenter.bindLifecycle()).subscribe(new MiningAccessErrorSubscriber(presenter));
				}
			}
		}
	}

	@Override
	public void dismissDialog2() {
		AppUtils.hideSoftKeyboard(amountInput);
		// pendingDialog is cleared before the base dismissal runs.
		pendingDialog = null;
		super.dismissDialog2();
	}
}
