/*
 * Collects an amount to subscribe to an offering and submits it. onAttach builds the presenter
 * from the "type" argument and observes the IeoViewModel count. onViewCreated sets up the input
 * and loads the balance, the buy config and the quota together, which Ieo1SubscribeDataCombiner,
 * built with the presenter, merges. Each edit runs textWatcher, which checks the amount against
 * the presenter's limits and toggles the error text and the commit button. A commit tap with a
 * non-zero amount calls buyOffering, whose result goes to Ieo1SubscribeFailSubscriber.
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

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.mining.presenter.Ieo1SubscribeWELLPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import asset.api.AssetApiHelper;
import f.d.a.context.LifecycleContext;
import app.common.main.lifecycle.ViewModelHelper;
import app.mining.observer.Ieo1SubscribeObserver;
import app.mining.subscriber.Ieo1SubscribeDataCombiner;
import app.mining.subscriber.Ieo1SubscribeFailSubscriber;
import app.mining.subscriber.Ieo1SubscribeSuccessHandler;
import app.common.util.AppUtils;
import app.ui.input.EditTextWatcher;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

import io.reactivex.Observable;

public class Ieo1SubscribeWELLDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {
    public DecimalEditTextView amountEditView;
    public ImageView closeButton;
    public CommitButton commitButton;
    public TextView errorView;
    public TextView infoView;
    public TextView limitView;
    public Ieo1SubscribeWELLPresenter presenter;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * Validation runs on every text change, so the button state follows the current input rather
     * than the input at the last tap.
     */
    public EditTextWatcher textWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            String amount = TextUtil.getTrimmedText(Ieo1SubscribeWELLDialog.this.amountEditView);
            boolean include = true;
            // An empty field hides the error and disables commit without running any check, so no
            // message shows before the user types.
            if (TextUtils.isEmpty(amount)) {
                Ieo1SubscribeWELLDialog.this.errorView.setVisibility(View.INVISIBLE);
                Ieo1SubscribeWELLDialog.this.commitButton.setEnabled(false);
                return;
            }
            Ieo1SubscribeWELLPresenter presenter = Ieo1SubscribeWELLDialog.this.presenter;
            String error;
            // The checks run in a fixed order and the first failure wins: below minQuota, then
            // above price, then above totalAmount, then above subscribeAmount. For example, with
            // minQuota 10 and price 100, entering 5 reports the minimum, and entering 150 reports
            // the price limit even if it also exceeds the later two.
            if (!NumberUtil.isNotLess(amount, presenter.minQuota)) {
                error = AppUtils.formatString(2131822006, presenter.minQuota, presenter.unit);
            } else if (NumberUtil.isGreater(amount, presenter.price)) {
                error = AppUtils.formatString(2131822003, presenter.price, presenter.unit);
            } else if (NumberUtil.isGreater(amount, presenter.totalAmount)) {
                error = AppUtils.formatString(2131822003, presenter.totalAmount, presenter.unit);
            } else if (NumberUtil.isGreater(amount, presenter.subscribeAmount)) {
                error = AppUtils.getString(2131821998);
            } else {
                // An empty error string is what marks the amount as valid in the steps below.
                error = "";
            }
            Ieo1SubscribeWELLDialog.this.errorView.setText(error);
            if (!TextUtils.isEmpty(error)) {
                include = false;
            }
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not jump
            // as the message appears and disappears.
            Ieo1SubscribeWELLDialog.this.errorView.setVisibility(include ? View.INVISIBLE : View.VISIBLE);
            Ieo1SubscribeWELLDialog.this.commitButton.setEnabled(include);
        }
    };

    @Override
    public int getLayoutId(boolean landscape) {
        return R.layout.dialog_panel_ieo_1_subscribe;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments is dereferenced directly here, so this dialog must be shown with an
        // arguments bundle; getInt returns 0 when "type" is absent.
        this.presenter = new Ieo1SubscribeWELLPresenter(this, getArguments().getInt("type"));
        IeoViewModel viewModel = ViewModelHelper.of(this).get(IeoViewModel.class);
        // count may start null, so it is created before observe is called on it.
        if (viewModel.count == null) {
            viewModel.count = new MutableLiveData<>();
        }
        viewModel.count.observe(this, new Ieo1SubscribeObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (!ViewUtil.isRapidClick()) {
            if (v == this.closeButton) {
                dismissDialog();
            } else if (v == this.commitButton) {
                String amount = TextUtil.getTrimmedText(this.amountEditView);
                // Zero is rejected here even when it passed the watcher, for example when minQuota
                // is 0. In that case a hint toast shows instead of sending.
                if (NumberUtil.isZero(amount)) {
                    AppUtils.showToast(AppUtils.getString(R.string.hint_enter_amount));
                } else {
                    Ieo1SubscribeWELLPresenter presenter = this.presenter;
                    // The amount is sent as the trimmed text exactly as typed, with no rounding to
                    // presenter.scale here.
                    presenter.repository.api.buyOffering(ApiPaths.BASE_URL, amount).as(presenter.bindLifecycle())
                            .subscribe(new Ieo1SubscribeFailSubscriber(presenter, presenter.viewModel, 666));
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        // The soft keyboard tied to the amount field is hidden before the base dismissal runs, on
        // every close path that goes through this method.
        AppUtils.hideSoftKeyboard(this.amountEditView);
        super.dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView textView = (TextView) view.findViewById(R.id.content_type_label);
        this.closeButton = (ImageView) view.findViewById(R.id.closeButton);
        this.amountEditView = (DecimalEditTextView) view.findViewById(R.id.amount_edit_view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.errorView = (TextView) view.findViewById(R.id.error);
        this.infoView = (TextView) view.findViewById(R.id.see_detail);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.limitView = (TextView) view.findViewById(R.id.limit);
        this.commitButton = (CommitButton) view.findViewById(R.id.commitButton);
        this.closeButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);
        this.commitButton.bind(this);
        // The input is capped at 15 characters. Decimal digits come from presenter.scale, so the
        // presenter must be built in onAttach before this runs.
        this.amountEditView.setMaxLength(15);
        this.titleView.setText(this.presenter.payCoin);
        this.subtitleView.setText(this.presenter.payCoin);
        this.amountEditView.setDecimalDigits(this.presenter.scale);
        // The decimal flag is combined with the number class flag.
        this.amountEditView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.amountEditView.addTextChangedListener(this.textWatcher);
        // load the spot balance together with the offering data
        Ieo1SubscribeWELLPresenter presenter = this.presenter;
        // The balance request goes through a separate AssetApiHelper held in subscribeRequest,
        // while the config and quota come from the mining repository.
        AssetApiHelper assetApi = presenter.subscribeRequest;
        String payCoin = presenter.payCoin;
        // zip waits for the balance, the available quota and the config together. If any one
        // fails, the combined result fails and none of the limits are set, so the checks run
        // against unset values.
        // in the order the combiner takes them: balance, config, availability
        Observable.zip(assetApi.api.getAccountBalance(ApiPaths.BASE_URL, "spot", payCoin),
                presenter.repository.api.getOfferingBuyConfig(ApiPaths.BASE_URL),
                presenter.repository.api.getOfferingQuota(ApiPaths.BASE_URL),
                new Ieo1SubscribeDataCombiner(presenter)).as(presenter.bindLifecycle())
                .subscribe(new Ieo1SubscribeSuccessHandler(presenter));
    }
}
