/*
 * Collects a price and a quantity for a liquidation order on an options position and submits them
 * through the presenter. newInstance stores the order parameters as the "java_object" argument,
 * and onCreate creates the presenter. onViewCreated binds the views with ButterKnife, limits the
 * inputs, copies the starting price and volume into the fields and hands the parameters to the
 * presenter. Both text watchers re-run updateCommitState, so the commit button is enabled only
 * while both fields hold input. clickCommit writes the fields back into those parameters and
 * places the order.
 */
package com.zentatix.android.derivatives.options.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.R;
import com.zentatix.android.R2;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.options.presenter.OptionsLiquidationDialogPresenter;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.gyf.immersionbar.ImmersionBar;

import app.base.textwatch.SimpleTextWatcher;
import app.options.callbacks.ErrorToastConsumer;
import app.options.callbacks.LiquidationObserver;
import app.common.util.AppUtils;
import app.util2.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class OptionsLiquidationDialog extends BaseDialog implements OptionsLiquidationDialogPresenter.DialogView {
    /**
     * Injected by ButterKnife.bind in onViewCreated; these fields are null before the view exists.
     */
    @BindView(R2.id.spot_trade_liquidation_input_price_view)
    public CursorEndDecimalEditTextView tradingPriceTV;
    @BindView(R2.id.spot_trade_liquidation_input_quantity_view)
    public CursorEndDecimalEditTextView tradingQuantityTV;

    @BindView(R2.id.spot_trade_liquidation_input_quantity_layout)
    public FrameLayout quantityLayout;
    @BindView(R2.id.spot_trade_liquidation_input_price_layout)
    public FrameLayout priceLayout;

    @BindView(R2.id.spot_trade_liquidation_commit)
    public CommitButton commitTV;

    /**
     * Returned by ButterKnife.bind; calling unbind on it clears the bound views and click
     * listeners.
     */
    public Unbinder unbinder;
    public OptionsLiquidationDialogPresenter presenter;

    /**
     * Marks the price layout as selected while the price has text, then checks again whether
     * commit may be enabled; the quantity watcher below does the same for its own field.
     */
    public SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            priceLayout.setSelected(!TextUtil.isNullText(s));
            updateCommitState(OptionsLiquidationDialog.this);
        }
    };

    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            quantityLayout.setSelected(!TextUtil.isNullText(s));
            updateCommitState(OptionsLiquidationDialog.this);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, because onViewCreated stores orderParams on it.
        presenter = new OptionsLiquidationDialogPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the listener and length calls below, which all use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        tradingPriceTV.addTextChangedListener(priceWatcher);
        tradingQuantityTV.addTextChangedListener(quantityWatcher);
        // The price allows at most 2 decimal digits and 8 characters in total, and the quantity
        // allows 6 characters.
        tradingPriceTV.setDecimalDigits(2);
        tradingPriceTV.setMaxLength(8);
        tradingQuantityTV.setMaxLength(6);

        // When there is no params argument, both fields start empty and orderParams is left as the
        // presenter has it.
        PlaceOrderParams params = (PlaceOrderParams) getArguments().getSerializable("java_object");
        if (params != null) {
            presenter.orderParams = params;
            // An empty or exactly "0" price or volume leaves the field empty. For example, "0"
            // shows nothing, while "0.0" or "12.5" is shown as given.
            tradingPriceTV.setText(TextUtils.isEmpty(params.getPrice()) ? "" : TextUtils.equals(params.getPrice(), "0") ? "" : params.getPrice());
            tradingQuantityTV.setText(TextUtils.isEmpty(params.getVolume()) ? "" : TextUtils.equals(params.getVolume(), "0") ? "" : params.getVolume());
        }
        commitTV.bind(this);

        // keyboardEnable with ADJUST_PAN lets the window pan so the focused input stays visible
        // above the soft keyboard.
        ImmersionBar.with(this)
            .titleBar(R.id.dialog_top_layout)
            .navigationBarColor(R.color.color_050314)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init();
    }

    @OnClick(R2.id.close)
    public void clickCancel() {
        dismissDialog();
    }

    @OnClick(R2.id.spot_trade_liquidation_commit)
    public void clickCommit() {
        // The price is read trimmed and the quantity through getViewString. Both are written into
        // the presenter's orderParams, which is changed in place rather than copied.
        String price = TextUtil.getTrimmedText(tradingPriceTV);
        String quantity = TextUtil.getViewString(tradingQuantityTV);

        OptionsLiquidationDialogPresenter presenter = this.presenter;
        presenter.orderParams.setPrice(price).setVolume(quantity);
        // Error responses are toasted first; the result then waits 400 ms before moving to the
        // main thread, where LiquidationObserver handles it with the presenter, its view model and
        // the value 666.
        presenter.dataModel.placeOrder(presenter.orderParams)
                .doOnNext(ErrorToastConsumer.INSTANCE)
                .delay(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(presenter.bindToLifecycle())
                .subscribe(new LiquidationObserver(presenter, presenter.viewModel, 666));
    }

    @Override
    public int getLayoutId(boolean savedInstanceState) {
        return R.layout.activity_options_trade_liquidation;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.ModalAnimationStyle;
    }

    /**
     * Hides the soft keyboard through the dialog's view before the base class dismisses the
     * dialog.
     */
    @Override
    public void dismissDialog() {
        AppUtils.hideSoftKeyboard(getView());
        super.dismissDialog();
    }

    public static OptionsLiquidationDialog newInstance(PlaceOrderParams params) {
        final OptionsLiquidationDialog fragment = new OptionsLiquidationDialog();
        fragment.cancelableOnTouch = false;

        // Reuses an existing arguments bundle if there is one; a new fragment normally has none,
        // so a fresh Bundle is created.
        Bundle bundle = fragment.getArguments();
        bundle = bundle != null ? bundle : new Bundle();
        bundle.putSerializable("java_object", params);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Called by both watchers. Commit is enabled only when neither field is empty according to
     * TextUtil.isEmptyInput; for example, a price of 10 with an empty quantity disables it.
     */
    public static void updateCommitState(OptionsLiquidationDialog dialog) {
        boolean enable = true;

        if (TextUtil.isEmptyInput(dialog.tradingPriceTV) || TextUtil.isEmptyInput(dialog.tradingQuantityTV)) {
            enable = false;
        }

        dialog.commitTV.setEnabled(enable);
    }
}
