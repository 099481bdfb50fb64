/*
 * Dialog that moves an amount in or out of the Bdd holding, with deposit and withdraw tabs that
 * share one amount field and one commit button. onAttach builds the presenter and attaches three
 * observers to the view model. onViewCreated binds the views, applies the presenter's length and
 * precision limits and starts loading the spot balance, so the presenter must exist before the
 * views are bound. Clicks set the presenter's accessType to 1 for deposit or 2 for withdraw, fill
 * in the maximum amount, or validate the amount and send the matching request, whose subscriber
 * handles the reply.
 */
package com.zentatix.android.financial.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.financial.R;
import com.zentatix.android.financial.data.BddSavedCoin;
import com.zentatix.android.financial.presenter.BddAccessPresenter;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.financial.dialog.BddAmountObserver;
import app.financial.dialog.BddBalanceObserver;
import app.financial.dialog.BddDismissObserver;
import app.financial.presenter.BddBalanceSubscriber;
import app.financial.presenter.BddSaveSubscriber;
import app.financial.presenter.BddSpotBalanceFunction;
import app.financial.presenter.BddWithdrawSubscriber;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.widget.loading.FragmentHolder;

/**
 * Implements LifecycleContext so it can be handed to the presenter, and acts as the shared click
 * listener for both tabs and both buttons.
 */
public class BddAccessDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    /**
     * Created in onAttach; onClick and onViewCreated read limits, balances and accessType from it,
     * so it must be set before either runs.
     */
    public BddAccessPresenter presenter;

    public FragmentHolder loadingHelper;

    public TextView depositTab;
    public TextView withdrawTab;
    public TextView currentCoinVolume;
    public DecimalEditTextView quantityInput;
    public TextView maximumButton;
    public FrameLayout bottomLayout;
    public TextView spotAvailableLabel;
    public TextView spotAvailableValue;
    public CommitButton commitButton;

    @Override
    public void dismissDialog2() {
        // The keyboard is hidden from the amount field before the base class dismisses the dialog.
        AppUtils.hideSoftKeyboard(this.quantityInput);
        this.loadingHelper = null;
        super.dismissDialog2();
    }

    @Override
    public int getLayoutId(final boolean inflate) {
        return R.layout.dialog_bdd_access_layout;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        final Bundle args = getArguments();
        // The int stored under the "asset" key goes to the presenter as its from value; with no
        // arguments it is 0, and getInt also returns 0 when the key is missing.
        final int from = args != null ? args.getInt("asset") : 0;
        this.presenter = new BddAccessPresenter(this, from);

        // The view model is scoped to this fragment. Its LiveData fields can be null on first use,
        // so each one is created before observe is called on it.
        final BddAccessViewModel model = AppBootstrap.viewModelProviderForFragment(this).get(BddAccessViewModel.class);
        if (model.available == null) {
            model.available = new MutableLiveData<>();
        }
        // Observers are tied to this dialog's lifecycle, so LiveData removes them when the dialog
        // is destroyed; each observer receives the dialog itself.
        model.available.observe(this, new BddAmountObserver(this));
        if (model.userAmount == null) {
            model.userAmount = new MutableLiveData<>();
        }
        model.userAmount.observe(this, new BddBalanceObserver(this));
        if (model.operationSuccess == null) {
            model.operationSuccess = new MutableLiveData<>();
        }
        model.operationSuccess.observe(this, new BddDismissObserver(this));
    }

    @Override
    public void onClick(final View view) {
        // When ViewUtil reports a rapid click, none of the branches below run.
        if (ViewUtil.isRapidClick()) {
            return;
        }

        // Deposit tab: the hint names the minimum amount and the asset, the field is cleared, and
        // the spot-available row is shown because deposit validation compares against spot
        // available.
        if (view == this.depositTab) {
            this.depositTab.setSelected(true);
            this.withdrawTab.setSelected(false);

            this.quantityInput.setHint(AppUtils.getStringWithArgs(R.string.bdd_input_hint,
                    this.presenter.getMinAmount(), this.presenter.asset));
            this.quantityInput.setText("");
            this.commitButton.setCommitTextTV(AppUtils.getString(R.string.deposit));

            this.bottomLayout.setVisibility(View.VISIBLE);
            this.spotAvailableLabel.setVisibility(View.VISIBLE);
            this.spotAvailableValue.setVisibility(View.VISIBLE);

            // On commit, 1 selects launchDeposit.
            this.presenter.accessType = 1;

            return;
        }

        if (view == this.withdrawTab) {
            this.depositTab.setSelected(false);
            this.withdrawTab.setSelected(true);

            this.quantityInput.setHint(AppUtils.getString(R.string.bdd_input_withdrawal_amount));
            this.quantityInput.setText("");
            this.commitButton.setCommitTextTV(AppUtils.getString(R.string.take_out));

            // Withdraw hides the spot row with INVISIBLE rather than GONE, so the layout keeps its
            // space and height.
            this.bottomLayout.setVisibility(View.INVISIBLE);
            this.spotAvailableLabel.setVisibility(View.INVISIBLE);
            this.spotAvailableValue.setVisibility(View.INVISIBLE);

            // On commit, 2 selects withdrawCoin.
            this.presenter.accessType = 2;

            return;
        }

        if (view == this.maximumButton) {
            String amount;
            // The source is spot available when depositing and the user's amount otherwise; if it
            // is not positive, the field is left unchanged.
            amount = this.presenter.isDeposit() ? this.presenter.spotAvailable : this.presenter.getUserAmount();
            if (NumberUtil.isPositive(amount)) {
                // The amount is cut to maxLength characters only when it is at least that long.
                // For example, with maxLength 11, "5.10000000000" (13 characters) becomes
                // "5.100000000" before it is truncated to the presenter's precision and its
                // trailing zeros are stripped.
                amount = this.presenter.maxLength > amount.length()
                        ? amount : amount.substring(0, this.presenter.maxLength);
                amount = NumberUtil.truncate(amount, this.presenter.precision);
                amount = NumberUtil.stripTrailingZeros2(amount);
                this.quantityInput.setText(amount);
            }

            return;
        }

        if (view == this.commitButton) {
            boolean toSave = false;
            // Validation reads the trimmed text, so surrounding spaces never reach the checks or
            // the request.
            final String amount = TextUtil.getTrimmedText(this.quantityInput);

            // The rules come from isDeposit(), but the request below is chosen by accessType. A
            // deposit needs at least the minimum amount and no more than spot available; each
            // failed check shows its own toast, and nothing is sent.
            if (this.presenter.isDeposit()) {
                // save
                if (!NumberUtil.isGreaterOrEqual(amount, this.presenter.getMinAmount())) {
                    final String string = AppUtils.getStringWithArgs(R.string.bdd_input_hint,
                            this.presenter.getMinAmount(), this.presenter.asset);
                    AppUtils.showToast(string);
                } else if (!NumberUtil.isGreaterOrEqual(this.presenter.spotAvailable, amount)) {
                    AppUtils.showToast(AppUtils.getString(R.string.bdd_format_msg2));
                } else {
                    toSave = true;
                }
            } else {
                // A withdrawal needs a positive amount no larger than the user's amount.
                if (!NumberUtil.isPositive(amount)) {
                    AppUtils.showToast(AppUtils.getString(R.string.bdd_input_amount_msg));
                } else if (!NumberUtil.isGreaterOrEqual(this.presenter.getUserAmount(), amount)) {
                    AppUtils.showToast(AppUtils.getString(R.string.bdd_format_msg1));
                } else {
                    toSave = true;
                }
            }

            // When accessType is neither 1 nor 2, validation can pass and still no request is
            // sent.
            if (toSave) {
                if (this.presenter.accessType == 1) {
                    final BddSavedCoin savedCoin = this.presenter.savedCoin;
                    // If no savedCoin is loaded on the presenter, -1 is sent as the coin type.
                    final int coinType = savedCoin != null ? savedCoin.getType() : -1;
                    // deposit
                    this.presenter.api.service.launchDeposit(ApiPaths.coinCode, amount, coinType)
                            .as(this.presenter.bindLifecycle())
                            .subscribe(new BddSaveSubscriber(this.presenter));
                } else if (this.presenter.accessType == 2) {
                    final BddSavedCoin savedCoin = this.presenter.savedCoin;
                    final int coinType = savedCoin != null ? savedCoin.getType() : -1;
                    // withdraw
                    this.presenter.api.service.withdrawCoin(ApiPaths.coinCode, amount, coinType)
                            .as(this.presenter.bindLifecycle())
                            .subscribe(new BddWithdrawSubscriber(this.presenter));
                }

            }

            return;
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Binding all views first lets the listeners and limits below be applied to non-null
        // fields.
        this.depositTab = view.findViewById(R.id.depositCoinsTV);
        this.withdrawTab = view.findViewById(R.id.withdrawCoinsTV);
        this.currentCoinVolume = view.findViewById(R.id.currentCoinVolTV);
        final TextView msgText = view.findViewById(R.id.savedMsgTV);
        this.quantityInput = view.findViewById(R.id.quantityEV);
        this.maximumButton = view.findViewById(R.id.maximumTV);
        this.bottomLayout = view.findViewById(R.id.bottomLayout);
        this.spotAvailableLabel = view.findViewById(R.id.spotAvailable);
        this.spotAvailableValue = view.findViewById(R.id.spotAvailableTV);
        this.commitButton = view.findViewById(R.id.commitTV);

        this.depositTab.setOnClickListener(this);
        this.withdrawTab.setOnClickListener(this);
        this.maximumButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);

        // The presenter's maxLength and precision limit what can be typed, and they match the
        // cut-off the maximum button applies.
        this.quantityInput.setMaxLength(this.presenter.maxLength);
        this.quantityInput.setDecimalDigits(this.presenter.precision);
        // The deposit hint uses "-" for both the minimum and the asset; clicking the deposit tab
        // fills in the real values.
        final String hint = this.presenter.isDeposit()
                ? AppUtils.getStringWithArgs(R.string.bdd_input_hint, "-", "-")
                : AppUtils.getString(R.string.bdd_input_withdrawal_amount);
        this.quantityInput.setHint(hint);

        // The deposit tab always starts selected, while the hint above follows isDeposit().
        this.depositTab.setSelected(true);
        this.withdrawTab.setSelected(false);

        // load spot available;
        this.presenter.api.service.getUserInfo(ApiPaths.coinCode)
                .flatMap(new BddSpotBalanceFunction(this.presenter))
                .as(this.presenter.bindLifecycle())
                .subscribe(new BddBalanceSubscriber(this.presenter));
    }
}
