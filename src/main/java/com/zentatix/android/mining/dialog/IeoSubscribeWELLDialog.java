/*
 * Runs the subscription dialog. It validates a typed amount live against limits loaded from the
 * server, then sends it as either a whole-number count or a decimal amount. onAttach has to run
 * first, because it creates the presenter that every later step reads; its isSpecialType() picks
 * count mode or amount mode for labels, digit rules, validation and the purchase request.
 * onViewCreated zips the account balance with a quota request into one result, passed through
 * IeoSubscribeDataCombiner and IeoSubscribeSuccessHandler, both built with the presenter. The
 * input watcher then checks each edit against the presenter's minAmount, total, price, amount and
 * fee.
 */
package com.zentatix.android.mining.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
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
import com.zentatix.android.mining.presenter.IeoSubscribeWELLPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.IeoSubscribeObserver;
import app.mining.subscriber.IeoSubscribeErrorSubscriber;
import app.mining.subscriber.IeoSubscribeFailSubscriber;
import app.mining.subscriber.IeoSubscribeDataCombiner;
import app.mining.subscriber.IeoSubscribeSuccessHandler;
import app.ui.input.EditTextWatcher;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

import io.reactivex.Observable;

/**
 * WELL挖矿 IEO认购弹窗
 */

public class IeoSubscribeWELLDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    /**
     * View references are assigned in onViewCreated and stay null before it, so the watcher and
     * click handler must only run once the view exists.
     */
    public TextView titleText;
    public ImageView closeButton;
    public DecimalEditTextView amountInput;
    public TextView balanceText;
    public TextView errorText;
    public TextView hintText;
    public TextView availableText;
    public TextView labelText;
    public TextView detailText;
    public CommitButton submitButton;

    /**
     * Built in onAttach from the "type" argument; its isSpecialType() result steers every
     * mode-dependent branch in this dialog.
     */
    public IeoSubscribeWELLPresenter presenter;

    @Override
    public int getLayoutId(boolean isLandscape) {
        return 2131558599;
    }

    @Override
    public void onAttach(final @NonNull Context context) {
        super.onAttach(context);
        // getArguments() is used without a null check, so the dialog must be shown with a bundle;
        // a missing "type" key reads as 0.
        presenter = new IeoSubscribeWELLPresenter(this, getArguments().getInt("type"));
        IeoViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IeoViewModel.class);
        // The view model comes from a shared provider, so its LiveData may already exist; it is
        // created only when absent, which keeps any value already posted.
        if (viewModel.count == null) {
            viewModel.count = new MutableLiveData<>();
        }
        // Observing with this dialog as lifecycle owner means updates stop once the dialog is
        // destroyed.
        viewModel.count.observe(this, new IeoSubscribeObserver(this));
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        titleText = (TextView) view.findViewById(2131362325);
        closeButton = (ImageView) view.findViewById(2131362323);
        amountInput = (DecimalEditTextView) view.findViewById(2131363292);
        balanceText = (TextView) view.findViewById(2131363299);
        errorText = (TextView) view.findViewById(2131361990);
        hintText = (TextView) view.findViewById(2131363522);
        availableText = (TextView) view.findViewById(2131362578);
        labelText = (TextView) view.findViewById(2131362940);
        detailText = (TextView) view.findViewById(2131362941);
        submitButton = (CommitButton) view.findViewById(2131362198);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        submitButton.bind(this);
        // Caps the field at 15 characters in both modes, whatever decimal places are set below.
        amountInput.setMaxLength(15);
        // In count mode both unit labels show a fixed string resource in place of the pay coin
        // name.
        if (presenter.isSpecialType()) {
            balanceText.setText(AppUtils.getString(2131820924));
            availableText.setText(AppUtils.getString(2131820924));
        } else {
            balanceText.setText(presenter.payCoin);
            availableText.setText(presenter.payCoin);
        }

        // Count mode allows digits only with no decimals, which is what lets onClick parse the
        // text with Integer.valueOf. Amount mode allows presenter.scale decimal places.
        if (presenter.isSpecialType()) {
            amountInput.setDecimalDigits(0);
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            amountInput.setHint(AppUtils.getString(2131820778));
            labelText.setText(AppUtils.getString(2131821295));
            titleText.setText(AppUtils.getString(2131822001));
        } else {
            amountInput.setDecimalDigits(presenter.scale);
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        amountInput.addTextChangedListener(inputWatcher);
        // Load the balance together with the subscription limits
        Observable.zip(presenter.subscribeRequest.api.getAccountBalance(ApiPaths.baseUrl, "spot", presenter.payCoin),
                presenter.isSpecialType() ? presenter.apiHolder.api.getDrawQuota(ApiPaths.baseUrl)
                        : presenter.apiHolder.api.getAvailableQuota(ApiPaths.baseUrl),
                new IeoSubscribeDataCombiner(presenter)).as(presenter.bindLifecycle())
                .subscribe(new IeoSubscribeSuccessHandler(presenter));
    }

    /**
     * Runs on each text change. Empty input hides the error and disables submit. Otherwise only
     * the first failing rule's message is shown, and submit is enabled only when no rule failed.
     * In auction mode no rule runs, so any non-empty input enables submit.
     */
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            String input = TextUtil.getTrimmedText(amountInput);
            if (TextUtils.isEmpty(input)) {
                errorText.setVisibility(View.INVISIBLE);
                submitButton.setEnabled(false);
            } else {
                String errorString = "";
                if (!presenter.isAuctionMode) {
                    // Checks run in order and only the first failing rule is reported: minAmount,
                    // then total, then price, then the available amount.
                    if (!NumberUtil.isGreaterOrEqual(input, presenter.minAmount)) {
                        errorString = AppUtils.getStringWithArgs(2131822005, presenter.minAmount, presenter.coinUnit);
                    } else if (NumberUtil.isGreaterThan(input, presenter.total)) {
                        if (presenter.isSpecialType()) {
                            errorString = AppUtils.getStringWithArgs(2131822004, presenter.total);
                        } else {
                            errorString = AppUtils.getStringWithArgs(2131822002, presenter.total, presenter.coinUnit);
                        }
                    } else if (NumberUtil.isGreaterThan(input, presenter.price)) {
                        if (presenter.isSpecialType()) {
                            errorString = AppUtils.getStringWithArgs(2131822004, presenter.price);
                        } else {
                            errorString = AppUtils.getStringWithArgs(2131822002, presenter.price, presenter.coinUnit);
                        }
                    } else if (!presenter.isSpecialType()) {
                        if (NumberUtil.isGreaterThan(input, presenter.amount)) {
                            errorString = AppUtils.getString(2131821997);
                        }
                    } else if (NumberUtil.isGreaterThan(NumberUtil.multiply2(input, presenter.fee), presenter.amount)) {
                        errorString = AppUtils.getString(2131821997);
                    }
                }

                errorText.setText(errorString);
                // errorString stays empty when every rule passes (or none ran), and that alone
                // decides visibility and the enabled state.
                boolean inputOk = TextUtils.isEmpty(errorString);
                errorText.setVisibility(inputOk ? View.INVISIBLE : View.VISIBLE);
                submitButton.setEnabled(inputOk);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Repeated taps within the rapid-click window are ignored before any dispatch.
        if (ViewUtil.isRapidClick()) return;

        if (view == closeButton) {
            dismissDialog2();
        } else if (view == submitButton) {
            String input = TextUtil.getTrimmedText(amountInput);
            // A zero amount is stopped with a toast before any request is built.
            if (NumberUtil.isZero(input)) {
                AppUtils.showToast(AppUtils.getString(2131821127));
                return;
            }

            if (presenter.isSpecialType()) {
                // Count-mode input holds digits only; a value above the int range is rejected with
                // the same toast as zero.
                int count;
                try {
                    count = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    AppUtils.showToast(AppUtils.getString(2131821127));
                    return;
                }
                presenter.apiHolder.api.buyDraws(ApiPaths.baseUrl, count).as(presenter.bindLifecycle())
                        .subscribe(new IeoSubscribeErrorSubscriber(presenter, presenter.viewModel, 666));
            } else {
                // Amount mode sends the trimmed text as-is, so the decimal string typed by the
                // user is what the request carries.
                presenter.apiHolder.api.buyQuota(ApiPaths.baseUrl, input).as(presenter.bindLifecycle())
                        .subscribe(new IeoSubscribeFailSubscriber(presenter, presenter.viewModel, 666));
            }
        }
    }

    /**
     * Hides the soft keyboard tied to the amount field before the base dismissal, so it does not
     * stay open after the dialog closes.
     */
    @Override
    public void dismissDialog2() {
        AppUtils.hideSoftKeyboard(amountInput);
        super.dismissDialog2();
    }
}
