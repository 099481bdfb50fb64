/*
 * Collects take-profit and stop-loss trigger/price pairs plus a quantity, and submits them as a
 * limit order on the shared SwapPlaceOrderParams. onContentViewCreated builds the presenter from
 * the serialized params in the arguments, then sets digit limits on the five decimal inputs and
 * attaches text watchers. Every text change reruns updateCommitEnabled and the matching estimate
 * method, so the commit button and the estimate lines follow the inputs. The head view's switches
 * show or hide each input group. Quotes are subscribed only while the fragment is visible, and
 * clickCommit validates the inputs, normalizes the volume, fills the params and places the order
 * through presenter.model.
 */
package com.zentatix.android.derivatives.swap.fragment;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.zentatix.android.R2;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapLimitTPSLPresenter;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;
import com.zentatix.android.derivatives.swap.view.SwapTPSLHeadView;

import app.launch.AppBootstrap;
import swap.trading.listener.SwapLoadingListener;
import app.swap.ui.handler.PercentageSelectionController;
import app.swap.listener.LimitPercentageListener;
import app.swap.listener.LimitTpslCoinObserver;
import app.swap.order.ui.LimitTpslCloseObserver;
import app.swap.order.ui.LiquidateTipConsumer;
import swap.settings.util.SwapUiUtils;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.common.util.AppUtils;
import app.base.textwatch.SimpleTextWatcher;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Passes itself to the head view as the switch listener, to the commit button, and as the
 * LifecycleContext for the percentage listener and coin observer.
 */
public class SwapLimitTPSLFragment extends MultipleFragment
        implements LifecycleContext, SwapLoadingListener {
    public static final int defaultIndex = 0;

    @BindView(R2.id.swapTPSLHeadView)
    public SwapTPSLHeadView swapTPSLHeadView;

    @BindView(R2.id.tpInputLayout)
    public ConstraintLayout tpInputLayout;

    @BindView(R2.id.tpTriPriceLayout)
    public HighlightLayout tpTriPriceLayout;
    @BindView(R2.id.tpTriPriceTV)
    public CursorEndDecimalEditTextView tpTriPriceTV;
    @BindView(R2.id.tpTriPriceUnit)
    public TextView tpTriPriceUnit;
    @BindView(R2.id.tpLayout)
    public HighlightLayout tpLayout;
    @BindView(R2.id.tpPriceTV)
    public CursorEndDecimalEditTextView tpPriceTV;
    @BindView(R2.id.tpPriceUnit)
    public TextView tpPriceUnit;

    @BindView(R2.id.tpEstimateTextTV)
    public TextView tpEstimateTextTV;

    @BindView(R2.id.slInputLayout)
    public ConstraintLayout slInputLayout;
    @BindView(R2.id.slTriLayout)
    public HighlightLayout slTriLayout;
    @BindView(R2.id.slTriPriceTV)
    public CursorEndDecimalEditTextView slTriPriceTV;
    @BindView(R2.id.slTriPriceUnit)
    public TextView slTriPriceUnit;
    @BindView(R2.id.slPriceLayout)
    public HighlightLayout slPriceLayout;
    @BindView(R2.id.slPriceTV)
    public CursorEndDecimalEditTextView slPriceTV;
    @BindView(R2.id.slPriceUnit)
    public TextView slPriceUnit;

    @BindView(R2.id.slEstimateTextTV)
    public TextView slEstimateTextTV;

    @BindView(R2.id.quantityLayout)
    public HighlightLayout quantityLayout;
    @BindView(R2.id.tradingQuantityTV)
    public CursorEndDecimalEditTextView tradingQuantityTV;
    @BindView(R2.id.quantityUnit)
    public TextView quantityUnit;

    @BindView(R2.id.selectPercentageLayout)
    public SelectPercentageStyle2Layout selectPercentageLayout;
    @BindView(R2.id.noticeTV)
    public TextView noticeTV;
    @BindView(R2.id.commitTV)
    public CommitButton commitTV;

    /**
     * Created in onContentViewCreated. It supplies the price and volume precision, the contract
     * multiple, the quote listener and the order model used throughout this class.
     */
    public SwapLimitTPSLPresenter presenter;
    /**
     * Wraps the percentage selector. quantityWatcher pushes every quantity edit to it so the
     * highlighted percentage follows the typed amount.
     */
    public PercentageSelectionController selectPercentagePresenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.swap_fragment_limit_tp_sl, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        Bundle args = getArguments();
        // The arguments must hold a SwapPlaceOrderParams under the key "java_object". With no
        // arguments, args is null and this line throws.
        SwapPlaceOrderParams orderParams =
                (SwapPlaceOrderParams) args.getSerializable("java_object");
        presenter = new SwapLimitTPSLPresenter(this, orderParams);
        selectPercentagePresenter = new PercentageSelectionController(selectPercentageLayout);

        // Ties each highlight frame to its own input, so that field's focus drives the highlight.
        tpTriPriceLayout.setupFocusHighlight(tpTriPriceTV);
        tpLayout.setupFocusHighlight(tpPriceTV);
        slTriLayout.setupFocusHighlight(slTriPriceTV);
        slPriceLayout.setupFocusHighlight(slPriceTV);
        quantityLayout.setupFocusHighlight(tradingQuantityTV);

        // The watchers are attached here, before the digit limits are set, and stay attached for
        // the life of the view.
        tpPriceTV.addTextChangedListener(tpPriceWatcher);
        slPriceTV.addTextChangedListener(slPriceWatcher);

        tpTriPriceTV.addTextChangedListener(tpTriPriceWatcher);
        slTriPriceTV.addTextChangedListener(slTriPriceWatcher);

        tradingQuantityTV.addTextChangedListener(quantityWatcher);
        // Each price field accepts up to six integer digits and presenter.pricePrecision decimals.
        // For example, a precision of 2 allows 123456.78 but not 1234567 or 1.234.
        tpTriPriceTV.setIntegerDigits(6);
        tpTriPriceTV.setDecimalDigits(presenter.pricePrecision);

        tpPriceTV.setIntegerDigits(6);
        tpPriceTV.setDecimalDigits(presenter.pricePrecision);

        slTriPriceTV.setIntegerDigits(6);
        slTriPriceTV.setDecimalDigits(presenter.pricePrecision);

        slPriceTV.setIntegerDigits(6);
        slPriceTV.setDecimalDigits(presenter.pricePrecision);

        // The quantity field's input type and decimal count come from SwapUiUtils, derived from
        // presenter.volumePrecision rather than the price precision.
        tradingQuantityTV.setInputType(SwapUiUtils.getVolInputType());
        tradingQuantityTV.setIntegerDigits(6);
        tradingQuantityTV.setDecimalDigits(
                SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));

        selectPercentageLayout.setOnSelectPercentageListener(new LimitPercentageListener(this));
        swapTPSLHeadView.setSwitchListener(this);
        commitTV.bind(this);

        noticeTV.setText(SwapUiUtils.buildRiskNoticeSpan(AppUtils.getString(R.string.swap_risk_notice), false));
        // LinkMovementMethod is needed so the clickable spans in the risk notice respond to taps.
        noticeTV.setMovementMethod(LinkMovementMethod.getInstance());

        SwapPlaceOrderParams params = presenter.orderParams;
        swapTPSLHeadView.bindOrderParams(params, presenter.multiple);
        // All four price units show the base asset. The quantity unit falls back to "--" when the
        // underlying asset is null.
        tpTriPriceUnit.setText(params.getBaseAsset());
        tpPriceUnit.setText(params.getBaseAsset());
        slTriPriceUnit.setText(params.getBaseAsset());
        slPriceUnit.setText(params.getBaseAsset());
        quantityUnit.setText(params.getUnderlyingAsset() == null ?
                "--" : SwapUiUtils.getVolUnitLabel(params.getUnderlyingAsset()));

        QuotesViewModel quotesViewModel = AppBootstrap.viewModelProviderForOwner(this)
                .get(QuotesViewModel.class);
        // The observer is tied to this fragment's lifecycle, so coin updates stop when the
        // fragment is destroyed.
        quotesViewModel.getCoinData().observe(this,
                new LimitTpslCoinObserver(this));
    }

    @Override
    public void onSupportVisible() {
        // The subscription is paired with the cancel in onSupportInvisible through the same
        // quoteListener, so quotes arrive only while the fragment is shown.
        MarketManager.getInstance().subscribeQuotes(presenter.orderParams.getSymbol(),
                presenter.orderParams.isTestnet(), presenter.quoteListener);
    }

    @Override
    public void onSupportInvisible() {
        MarketManager.getInstance().cancelSubscriptions(presenter.orderParams.isTestnet(), presenter.quoteListener);
    }

    @OnClick(R2.id.commitTV)
    public void clickCommit() {
        // A side counts only when its switch is on and both its trigger and price text are
        // non-empty. If neither side counts, the click does nothing.
        boolean tpValid = swapTPSLHeadView.isLongChecked();
        String trilongPrice = null;
        String longPrice = null;
        if (tpValid) {
            trilongPrice = TextUtil.getTrimmedText(tpTriPriceTV);
            longPrice = TextUtil.getTrimmedText(tpPriceTV);
            tpValid = !(TextUtils.isEmpty(trilongPrice) || TextUtils.isEmpty(longPrice));
        }

        boolean slValid = swapTPSLHeadView.isShortChecked();
        String triShortPrice = null;
        String shortPrice = null;
        if (slValid) {
            triShortPrice = TextUtil.getTrimmedText(slTriPriceTV);
            shortPrice = TextUtil.getTrimmedText(slPriceTV);
            slValid = !(TextUtils.isEmpty(triShortPrice) || TextUtils.isEmpty(shortPrice));
        }

        if (!tpValid && !slValid) {
            return;
        }
        // 格式化成整数
        String amountString = SwapUiUtils.normalizePrice(
                TextUtil.getViewString(tradingQuantityTV), presenter.multiple);
        // 绑定修改后的
        tradingQuantityTV.setText(amountString);

        // 校验交易量是否为0
        if (TextUtils.isEmpty(amountString)) {
            // An empty normalized string is treated as zero volume: the toast is shown and no
            // order is sent.
            SwapUiUtils.showVolumeToast(presenter.multiple, presenter.orderParams.getUnderlyingAsset());
            return;
        }

        // The normalized amount is converted with the contract multiple into the volume that is
        // actually submitted.
        String volInt = SwapUiUtils.convertVolume(amountString, presenter.multiple);

        // All four price fields are written on every submit, with null for an inactive side. This
        // overwrites values left on the shared orderParams by an earlier submit.
        presenter.orderParams
                .setClose_pos_tri_profit_price(!tpValid ? null : trilongPrice)
                .setClose_pos_profit_price(!tpValid ? null : longPrice)
                .setClose_pos_tri_loss_price(!slValid ? null : triShortPrice)
                .setClose_pos_loss_price(!slValid ? null : shortPrice)
                .setVolume(volInt);
        // The placeOrder result first passes through LiquidateTipConsumer, is delayed 400 ms and
        // delivered on the main thread. It is disposed with the presenter's lifecycle and handled
        // by LimitTpslCloseObserver.
        presenter.orderParams.setPriceType("limit");
        ((ObservableSubscribeProxy) presenter.model.placeOrder(presenter.orderParams)
                .doOnNext(LiquidateTipConsumer.INSTANCE)
                .delay(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(presenter.bindToLifecycle()))
                .subscribe(new LimitTpslCloseObserver(presenter, presenter.viewModel, 666));
    }

    @Override
    public void onTpSwitchChanged(boolean checked) {
        // GONE removes the group from layout entirely. The commit state is then rechecked, because
        // the rules depend on which switches are on.
        tpInputLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        updateCommitEnabled();
    }

    @Override
    public void onSlSwitchChanged(boolean checked) {
        slInputLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        updateCommitEnabled();
    }

    /**
     * Enables commit only when the quantity is filled and the checked sides are complete. With
     * both switches on, one side must be full and the other either full or completely empty. For
     * example, a full SL with only the TP trigger typed gives isTPFull=false, isSLFull=true and
     * isTPEmpty=false, so commit stays disabled. With one switch on, that side must be full. With
     * neither on, commit is disabled.
     */
    public final void updateCommitEnabled() {
        boolean triFull = !TextUtil.isEmptyInput(tpTriPriceTV);
        boolean tProfitFull = !TextUtil.isEmptyInput(tpPriceTV);
        boolean isTPFull = triFull && tProfitFull;
        boolean isTPEmpty = TextUtil.isEmptyInput(tpTriPriceTV) && TextUtil.isEmptyInput(tpPriceTV);

        boolean triShortFull = !TextUtil.isEmptyInput(slTriPriceTV);
        boolean tLossFull = !TextUtil.isEmptyInput(slPriceTV);
        boolean isSLFull = triShortFull && tLossFull;
        boolean isSLEmpty = TextUtil.isEmptyInput(slTriPriceTV) && TextUtil.isEmptyInput(slPriceTV);

        boolean volFull = !TextUtil.isEmptyInput(tradingQuantityTV);

        boolean enabled = false;
        if (swapTPSLHeadView.isLongChecked() && swapTPSLHeadView.isShortChecked()) {
            if (isTPFull) {
                enabled = (isSLFull || isSLEmpty) && volFull;
            } else if (isSLFull) {
                enabled = (isTPFull || isTPEmpty) && volFull;
            }
        } else if (swapTPSLHeadView.isLongChecked()) {
            enabled = isTPFull && volFull;
        } else if (swapTPSLHeadView.isShortChecked()) {
            enabled = isSLFull && volFull;
        }

        commitTV.setEnabled(enabled);
    }

    /**
     * The take-profit execution price watcher refreshes the commit state and the take-profit
     * estimate only.
     */
    public SimpleTextWatcher tpPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled();
            updateTpEstimate(SwapLimitTPSLFragment.this);
        }
    };

    public SimpleTextWatcher slPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled();
            updateSlEstimate(SwapLimitTPSLFragment.this);
        }
    };

    /**
     * The trigger watchers repeat their side's price watcher, so editing either field of a pair
     * refreshes the same estimate.
     */
    public SimpleTextWatcher tpTriPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled();
            updateTpEstimate(SwapLimitTPSLFragment.this);
        }
    };
    public SimpleTextWatcher slTriPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled();
            updateSlEstimate(SwapLimitTPSLFragment.this);
        }
    };

    /**
     * A quantity change affects both sides, so both estimates are recomputed along with the
     * percentage selection.
     */
    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled();
            selectPercentagePresenter.updateSelection(TextUtil.getEditableString(s));
            updateTpEstimate(SwapLimitTPSLFragment.this);
            updateSlEstimate(SwapLimitTPSLFragment.this);
        }
    };

    /**
     * Hides the take-profit estimate unless both take-profit fields are filled and the quantity is
     * positive. Otherwise it converts the quantity with the multiple and passes the execution
     * price and volume to presenter.calculateTriggerPrice. It shows the warning built from the
     * typed trigger, that result and the base asset, with true marking the take-profit side.
     */
    public static void updateTpEstimate(SwapLimitTPSLFragment fragment) {
        String trilongPrice = TextUtil.getTrimmedText(fragment.tpTriPriceTV);
        String longPrice = TextUtil.getTrimmedText(fragment.tpPriceTV);
        String amountString = TextUtil.getTrimmedText(fragment.tradingQuantityTV);
        if (TextUtils.isEmpty(trilongPrice)
                || TextUtils.isEmpty(longPrice)
                || !NumberUtil.isPositive(amountString)) {
            fragment.tpEstimateTextTV.setVisibility(View.GONE);
        } else {
            String volInt = SwapUiUtils.convertVolume(amountString, fragment.presenter.multiple);
            String triPrice = fragment.presenter.calculateTriggerPrice(longPrice, volInt);
            String text =
                    SwapUiUtils.buildWarningText(trilongPrice, triPrice, fragment.presenter.orderParams.getBaseAsset(),
                            true);
            fragment.tpEstimateTextTV.setText(text);
            fragment.tpEstimateTextTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors updateTpEstimate for the stop-loss fields, passing false to buildWarningText for the
     * stop-loss side.
     */
    public static void updateSlEstimate(SwapLimitTPSLFragment fragment) {
        String triShortPrice = TextUtil.getTrimmedText(fragment.slTriPriceTV);
        String shortPrice = TextUtil.getTrimmedText(fragment.slPriceTV);
        String amountString = TextUtil.getTrimmedText(fragment.tradingQuantityTV);

        if (TextUtils.isEmpty(triShortPrice)
                || TextUtils.isEmpty(shortPrice)
                || !NumberUtil.isPositive(amountString)) {
            fragment.slEstimateTextTV.setVisibility(View.GONE);
        } else {
            String volInt = SwapUiUtils.convertVolume(amountString, fragment.presenter.multiple);
            String triPrice = fragment.presenter.calculateTriggerPrice(shortPrice, volInt);
            String text =
                    SwapUiUtils.buildWarningText(triShortPrice, triPrice, fragment.presenter.orderParams.getBaseAsset(),
                            false);
            fragment.slEstimateTextTV.setText(text);
            fragment.slEstimateTextTV.setVisibility(View.VISIBLE);
        }
    }
}
