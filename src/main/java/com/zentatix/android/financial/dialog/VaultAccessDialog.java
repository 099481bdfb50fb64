/*
 * Dialog for depositing an amount of a given asset, with an amount field, a max button, a commit
 * button and a close icon. onAttach reads the asset and the from value from the arguments, builds
 * the presenter, and observes the view model's amount and success streams. onViewCreated binds the
 * views, limits input to 11 characters at the presenter's precision, and starts loading the spot
 * balance for the asset. Commit checks the amount against the presenter's available balance and
 * then sends depositCoin, whose subscriber handles the reply.
 */
package com.zentatix.android.financial.dialog;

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
import com.zentatix.android.financial.R;
import com.zentatix.android.financial.presenter.VaultAccessPresenter;
import com.zentatix.android.financial.vm.VaultAccessViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.financial.dialog.VaultAmountObserver;
import app.financial.dialog.VaultDismissObserver;
import app.financial.presenter.VaultBalanceSubscriber;
import app.financial.presenter.VaultSaveSubscriber;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.widget.loading.FragmentHolder;
import app.util3.FragmentUtils;

/**
 * Implements LifecycleContext so it can be passed to the presenter, and handles clicks for the
 * close icon and both buttons.
 */
public class VaultAccessDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public VaultAccessPresenter presenter;

    public FragmentHolder loadingHelper;

    public ImageView closeIcon;
    public DecimalEditTextView amountInput;
    public TextView maxButton;
    public TextView spotAvailableValue;
    public CommitButton commitButton;

    /**
     * Enables commit whenever the trimmed text is non-empty; amounts above the available balance
     * are rejected later, when commit is clicked.
     */
    public EditTextWatcher amountWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            final String amount = TextUtil.getTrimmedText(amountInput);
            if (TextUtils.isEmpty(amount)) {
                commitButton.setEnabled(false);
            } else {
                NumberUtil.isGreaterThan(amount, presenter.available);
                commitButton.setEnabled(true);
            }
        }
    };

    @Override
    public void dismissDialog2() {
        // The keyboard is hidden from the amount field before the base class dismisses the dialog.
        AppUtils.hideSoftKeyboard(this.amountInput);
        this.loadingHelper = null;
        super.dismissDialog2();
    }

    @Override
    public int getLayoutId(final boolean inflate) {
        return R.layout.dialog_vault_access_layout;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        final Bundle args = getArguments();
        // With no arguments the asset is null and from is 1; with arguments but no "from" key,
        // getInt returns 0.
        final String asset = args != null ? args.getString("asset") : null;
        final int from = args != null ? args.getInt("from") : 1;
        this.presenter = new VaultAccessPresenter(this, asset, from);

        // Each LiveData field is created if it is null, so observe is never called on null; both
        // observers are bound to this dialog's lifecycle.
        final VaultAccessViewModel model = AppBootstrap.viewModelProviderForFragment(this).get(VaultAccessViewModel.class);
        if (model.amount == null) {
            model.amount = new MutableLiveData<>();
        }
        model.amount.observe(this, new VaultAmountObserver(this));
        if (model.operationSuccess == null) {
            model.operationSuccess = new MutableLiveData<>();
        }
        model.operationSuccess.observe(this, new VaultDismissObserver(this));
    }

    @Override
    public void onClick(final View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }

        if (view == this.closeIcon) {
            // The close icon goes through the same dismissal path, so the keyboard is hidden here
            // as well.
            dismissDialog2();
            return;
        }

        if (view == this.maxButton) {
            String amount = this.presenter.available;
            if (NumberUtil.isPositive(amount)) {
                // The 11-character cap matches the input limit set in onViewCreated. For example,
                // "1234567.123456" (14 characters) becomes "1234567.123" before precision
                // truncation and zero stripping.
                amount = 11 > amount.length() ? amount : amount.substring(0, 11);
                amount = NumberUtil.truncate(amount, this.presenter.precision);
                amount = NumberUtil.stripTrailingZeros2(amount);
                this.amountInput.setText(amount);
            }

            return;
        }
        if (view == this.commitButton) {
            final String amount = TextUtil.getTrimmedText(this.amountInput);

            // A zero amount is rejected early and shows the same toast as a non-positive amount.
            if (NumberUtil.isZero(amount)) {
                AppUtils.showToast(AppUtils.getString(R.string.input_amount_hint));
                return;
            }

            boolean toSave = false;
            // Beyond that, the amount must be positive and no larger than available, or a toast
            // explains the problem and nothing is sent.
            if (!NumberUtil.isPositive(amount)) {
                AppUtils.showToast(AppUtils.getString(R.string.input_amount_hint));
            } else if (!NumberUtil.isGreaterOrEqual(this.presenter.available, amount)) {
                AppUtils.showToast(AppUtils.getString(R.string.insufficient_balance));
            } else {
                toSave = true;
            }

            // presenter.from is forwarded so the request carries the value read from the
            // arguments, or its default.
            if (toSave) {
                // save
                this.presenter.api.service.depositCoin(ApiPaths.coinCode, amount, this.presenter.from)
                        .as(this.presenter.bindLifecycle())
                        .subscribe(new VaultSaveSubscriber(this.presenter));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        final TextView titleText = view.findViewById(R.id.dialogTitleTV);
        this.closeIcon = view.findViewById(R.id.dialogCloseIV);
        this.amountInput = view.findViewById(R.id.quantityEV);
        this.maxButton = view.findViewById(R.id.maximumTV);
        final TextView spotAvailableLabel = view.findViewById(R.id.spotAvailable);
        this.spotAvailableValue = view.findViewById(R.id.spotAvailableTV);
        this.commitButton = view.findViewById(R.id.commitTV);

        this.closeIcon.setOnClickListener(this);
        this.maxButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);

        // Precision and asset come from the presenter built in onAttach, which must therefore run
        // first.
        this.amountInput.setDecimalDigits(this.presenter.precision);
        // the amount input is limited to 11 characters
        this.amountInput.setMaxLength(11);
        // The watcher keeps the commit button's enabled state in step with the typed text from
        // here on.
        this.amountInput.addTextChangedListener(this.amountWatcher);

        // load spot available;
        FragmentUtils.formatWithKey("spot", this.presenter.asset)
                .as(this.presenter.bindLifecycle())
                .subscribe(new VaultBalanceSubscriber(this.presenter));
    }
}
