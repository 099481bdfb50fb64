/*
 * A form for placing a swap trigger order. It holds a trigger price, a trading price with a
 * market/limit toggle, a quantity with percentage shortcuts, and a commit button. The constructors
 * inflate and bind the views. bindPresenter must run before any input is handled, because the
 * watchers, the commit action and percentage selection all read the presenter, and the watchers
 * are only attached there. The commit button is enabled when a quantity is present and either
 * market mode is on or a trading price is entered. Commit normalises the quantity and passes it,
 * converted, to the presenter's placeTriggerOrder.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapStopOrderPresenter;

import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.PercentageSelectionController;
import app.common.util.AppUtils;
import app.account.manager.AccountManager;
import app.util2.ViewUtil;
import app.util2.TextUtil;

public class SwapStopOrderLayout extends ConstraintLayout implements SelectPercentageLayout.OnSelectPercentageListener {

    @BindView(R.id.price_type) public TextView orderType;
    @BindView(R.id.trading_price_et) public CursorEndDecimalEditTextView tradingPriceTV;
    @BindView(R.id.trading_price_unit_tv) public TextView priceUnit;
    @BindView(R.id.trading_quantity_et) public CursorEndDecimalEditTextView tradingQuantityTV;
    @BindView(R.id.commit_btn) public CommitButton commitTV;
    @BindView(R.id.select_percentage) public SelectPercentageLayout selectPercentageLayout;
    @BindView(R.id.quantity_unit_tv) public TextView quantityUnit;
    @BindView(R.id.quantity_conversion_unit_tv) public TextView quantityConversionUnitTV;
    @BindView(R.id.market_price_layer_tv) public TextView marketPriceLayerLayout;
    @BindView(R.id.trigger_price_et) public CursorEndDecimalEditTextView triggerPriceTV;
    @BindView(R.id.trigger_price_unit_tv) public TextView triggerPriceUnit;
    @BindView(R.id.most_liquidation_quantity_tv) public TextView mostLiquidationQuantityTV;

    /**
     * Holds either "limit" or "market". It starts as limit and only clickPriceType switches it.
     */
    public String priceType = "limit";
    /**
     * Set by bindPresenter and passed unchanged to placeTriggerOrder.
     */
    public String triDirection;
    public SwapStopOrderPresenter presenter;
    public PercentageSelectionController percentageHelper;

    @OnClick(R.id.commit_btn)
    public void clickCommit() {
        String tradingPrice = TextUtil.getTrimmedText(tradingPriceTV);
        String triggerPrice = TextUtil.getTrimmedText(triggerPriceTV);
        // The quantity is normalised with the contract multiple and written back, so the field
        // shows what is submitted. Writing it back also fires quantityWatcher.
        String tradingQuantity = SwapUiUtils.normalizePrice(TextUtil.getViewString(tradingQuantityTV), presenter.multiple);
        tradingQuantityTV.setText(tradingQuantity);

        // An empty quantity after normalisation shows a toast and places no order. The asset name
        // falls back to an empty string when orderParams is null.
        if (TextUtils.isEmpty(tradingQuantity)) {
            SwapUiUtils.showVolumeToast(presenter.multiple, presenter.orderParams != null ? presenter.orderParams.getUnderlyingAsset() : "");
            return;
        }
        // Market mode sends a null trading price, and the quantity is converted with the multiple
        // before it is sent.
        presenter.placeTriggerOrder(isMarketPrice() ? null : tradingPrice, triggerPrice, getTriDirection(),
                                    SwapUiUtils.convertVolume(tradingQuantity, presenter.multiple),
                                    getPriceType());
    }

    @OnClick(R.id.price_type)
    public void clickPriceType() {
        // Flips the mode. The isMarketPrice checks below read the new value, so the background and
        // layer match the mode just chosen.
        priceType = isMarketPrice() ? "limit" : "market";
        orderType.setBackgroundResource(isMarketPrice() ? R.drawable.swap_shape_order_market_price : R.drawable.swap_shape_order_limited_price);
        if (isMarketPrice()) {
            // Clearing the trading price fires priceWatcher. In market mode the price is not
            // needed for the commit to be enabled.
            tradingPriceTV.setText("");
            marketPriceLayerLayout.setVisibility(View.VISIBLE);
        } else {
            marketPriceLayerLayout.setVisibility(View.GONE);
        }
        updateCommitEnabled(this);
    }

    /**
     * Shared by the trading and trigger price fields; it only rechecks whether commit is enabled.
     */
    public SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled(SwapStopOrderLayout.this);
        }
    };

    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitEnabled(SwapStopOrderLayout.this);
            String quantity = TextUtil.getEditableString(s);
            // Keeps the percentage selection in step with typed quantities.
            percentageHelper.updateSelection(quantity);
            if (TextUtils.isEmpty(quantity)) {
                // An empty quantity hides the conversion label instead of showing an approximate
                // value.
                quantityConversionUnitTV.setVisibility(GONE);
            } else {
                quantityConversionUnitTV.setVisibility(VISIBLE);
                quantityConversionUnitTV.setText(SwapUiUtils.formatApproxValue(quantity, presenter.multiple, presenter.orderParams != null ? presenter.orderParams.getUnderlyingAsset() : ""));
            }
        }
    };

    /**
     * The trigger price is never checked. For example, market mode with quantity "5" enables
     * commit even when both price fields are empty, while limit mode with an empty trading price
     * disables it.
     */
    public static void updateCommitEnabled(SwapStopOrderLayout layout) {
        boolean priceValid = layout.isMarketPrice() || !TextUtil.isEmptyInput(layout.tradingPriceTV);
        boolean quantityValid = !TextUtil.isEmptyInput(layout.tradingQuantityTV);
        boolean commitEnable = priceValid && quantityValid;
        layout.commitTV.setEnabled(commitEnable);
    }

    public SwapStopOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtil.inflateView(context, R.layout.swap_trading_limit_order, this);
        ButterKnife.bind(this);
        // Created after binding, because the controller needs the bound selectPercentageLayout.
        percentageHelper = new PercentageSelectionController(selectPercentageLayout);
    }

    public SwapStopOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtil.inflateView(context, R.layout.swap_trading_limit_order, this);
        ButterKnife.bind(this);
        percentageHelper = new PercentageSelectionController(selectPercentageLayout);
    }

    public void bindPresenter(SwapStopOrderPresenter presenter, String triDirection) {
        this.presenter = presenter;
        this.triDirection = triDirection;
        // One watcher serves both price fields, and the quantity field gets its own.
        tradingPriceTV.addTextChangedListener(priceWatcher);
        triggerPriceTV.addTextChangedListener(priceWatcher);
        tradingQuantityTV.addTextChangedListener(quantityWatcher);
        // Both price fields allow six integer digits and the presenter's price precision in
        // decimals. Quantity digits come from the volume precision.
        tradingPriceTV.setIntegerDigits(6);
        tradingPriceTV.setDecimalDigits(presenter.pricePrecision);
        triggerPriceTV.setIntegerDigits(6);
        triggerPriceTV.setDecimalDigits(presenter.pricePrecision);
        tradingQuantityTV.setInputType(SwapUiUtils.getVolInputType());
        tradingQuantityTV.setIntegerDigits(6);
        tradingQuantityTV.setDecimalDigits(SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));
        selectPercentageLayout.setOnSelectPercentageListener(this);
        // The commit button is tied to the presenter's lifecycle context.
        commitTV.bind((LifecycleContext) presenter.getLifecycleContext());

        SwapPlaceOrderParams params = presenter.orderParams;
        // orderParams is used here without a null check, so it must be set before binding.
        orderType.setBackgroundResource(params.isMarket() ? R.drawable.swap_shape_order_market_price : R.drawable.swap_shape_order_limited_price);
        // The market/limit toggle is shown only when the app config allows market orders.
        orderType.setVisibility(AccountManager.getInstance().getAppConfig().isMarket_order() ? VISIBLE : GONE);
        String multiple = presenter.multiple;
        // The price units fall back to "USDT" when the base asset is null.
        priceUnit.setText(params.getBaseAsset() == null ? "USDT" : params.getBaseAsset());
        triggerPriceUnit.setText(params.getBaseAsset() == null ? "USDT" : params.getBaseAsset());
        quantityUnit.setText(params.getUnderlyingAsset() == null ? "--" : SwapUiUtils.getVolUnitLabel(params.getUnderlyingAsset()));
        // The maximum volume is formatted with the multiple and then combined with the unit label.
        String mostLiquidationQuantity = SwapUiUtils.formatVolume(params.getMaxVol(), multiple);
        mostLiquidationQuantity = AppUtils.formatTwoArgString(mostLiquidationQuantity, SwapUiUtils.getVolUnitLabel(params.getUnderlyingAsset()));
        mostLiquidationQuantityTV.setText(mostLiquidationQuantity);
    }

    public String getPriceType() {
        return priceType;
    }

    public String getTriDirection() {
        return triDirection;
    }

    public boolean isMarketPrice() {
        return TextUtils.equals(priceType, "market");
    }

    @Override
    public void onPercentSelected(String percent) {
        // The presenter turns the percentage into a quantity. It is recorded in the helper before
        // setText, which fires quantityWatcher and its updateSelection call.
        String quantity = presenter.getVolumeByPercentage(percent);
        percentageHelper.selectedValue = quantity;
        tradingQuantityTV.setText(quantity);
    }

}
