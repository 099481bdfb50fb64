/*
 * Shows a dialog that closes a swap position with a limit or market order. The order parameters
 * arrive as the serialized "java_object" argument in onCreate, where the presenter is built.
 * ButterKnife binds the views in onViewCreated, which then fills the header, price, quantity and
 * maximum quantity. It also subscribes to quotes, so the latest price reaches showPrice. Text
 * watchers keep the commit button enabled only while the required fields hold input, and the
 * percentage buttons fill the quantity with a share of the maximum volume. On commit, the quantity
 * is normalized and converted, then placeOrder is sent through the presenter's model.
 */
package com.zentatix.android.derivatives.swap.dialog;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapLiquidationDialogPresenter;
import com.zentatix.android.derivatives.swap.view.SelectPercentageLayout;

import app.account.manager.AccountManager;
import app.base.textwatch.SimpleTextWatcher;
import app.swap.order.ui.LiquidateAlertConsumer;
import app.swap.order.ui.LiquidationDialogObserver;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.PercentageSelectionController;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SwapLiquidationDialog extends BaseDialog implements SwapLiquidationDialogPresenter.LiquidationView, SelectPercentageLayout.OnSelectPercentageListener {
    /**
     * Holds the ButterKnife binding created in onViewCreated.
     */
    public Unbinder unbinder;

    @BindView(R.id.swap_symbol) public TextView contractName;
    @BindView(R.id.swap_direction) public TextView contractDirection;
    @BindView(R.id.swap_contract_current_lever_button) public TextView contractLeverage;
    @BindView(R.id.swap_market_price_layer) public TextView marketPriceLayerLayout;
    @BindView(R.id.swap_avg_holding_price) public TextView avgOpenPriceTV;
    @BindView(R.id.swap_latest_trading) public TextView latestPriceTV;
    @BindView(R.id.swap_order_type) public TextView orderType;
    @BindView(R.id.swap_price_layout) public HighlightLayout priceLayout;
    @BindView(R.id.swap_market_place_volume_picker) public CursorEndDecimalEditTextView tradingPriceTV;
    @BindView(R.id.swap_unit_price) public TextView priceUnit;
    @BindView(R.id.swap_quantity_layout) public HighlightLayout quantityLayout;
    @BindView(R.id.swap_market_symbol_volume_picker) public CursorEndDecimalEditTextView tradingQuantityTV;
    @BindView(R.id.swap_unit_symbol) public TextView quantityUnit;
    @BindView(R.id.swap_buy_sell_position_unit_convert_label) public TextView quantityConversionUnitTV;
    
    @BindView(R.id.swap_select_position_percent_group) public SelectPercentageLayout selectPercentageLayout;
    @BindView(R.id.swap_most_liquidation_quantity) public TextView mostLiquidationQuantityTV;
    
    @BindView(R.id.swap_market_commit_button) public CommitButton commitTV;

    public SwapLiquidationDialogPresenter presenter;
    /**
     * Created in onViewCreated, so the quantity watcher and onPercentSelected depend on the view
     * existing.
     */
    public PercentageSelectionController percentageHelper;

    /**
     * Commit is enabled only when the quantity has input and either the order is a market order or
     * the price has input. A market order with quantity "5" and an empty price is enabled, while a
     * limit order with that same empty price is not.
     */
    public static void updateCommitState(SwapLiquidationDialog frag) {
        boolean enable = frag.presenter.isMarketOrder() || !TextUtil.isEmptyInput(frag.tradingPriceTV);
        enable = enable && !TextUtil.isEmptyInput(frag.tradingQuantityTV);
        frag.commitTV.setEnabled(enable);
    }
    
    @OnClick(R.id.cancel_button)
    public void clickCancel() {
        dismissDialog2();
    }

    @OnClick(R.id.swap_market_commit_button)
    public void clickCommit() {
        // The price is trimmed text, while the quantity is the raw view string that is normalized
        // against the contract multiple next.
        String price = TextUtil.getTrimmedText(tradingPriceTV);
        String qty = TextUtil.getViewString(tradingQuantityTV);
        qty = SwapUiUtils.normalizePrice(qty, presenter.multiple);
        // Writing the normalized quantity back fires quantityWatcher, so the commit state and
        // percentage selection follow the corrected value.
        tradingQuantityTV.setText(qty);

        // An empty quantity after normalization shows a volume toast naming the underlying asset,
        // or an empty string when there are no order params, and sends nothing.
        if (TextUtils.isEmpty(qty)) {
            SwapUiUtils.showVolumeToast(presenter.multiple, presenter.orderParams != null ? presenter.orderParams.getUnderlyingAsset() : "");
        } else {
            // Market orders send a null price. The volume is the typed quantity converted by the
            // contract multiple.
            presenter.orderParams
                    .setPrice(presenter.isMarketOrder() ? null : price)
                    .setVolume(SwapUiUtils.convertVolume(qty, presenter.multiple));
            ((ObservableSubscribeProxy) presenter.model.placeOrder(presenter.orderParams)
                    .doOnNext(LiquidateAlertConsumer.INSTANCE)
                    .delay(400L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(presenter.bindToLifecycle()))
                    .subscribe(new LiquidationDialogObserver(presenter, presenter.viewModel, 666));
        }
    }
    
    @OnClick(R.id.swap_order_type)
    public void clickPriceType() {
        // Toggles the type: market becomes limit, and limit becomes market only when the app
        // config allows market orders, otherwise it stays limit.
        presenter.orderParams.setPriceType(presenter.isMarketOrder() || !AccountManager.getInstance().getAppConfig().isMarket_order() ? "limit" : "market");
        orderType.setBackgroundResource(presenter.isMarketOrder() ? 2131231479 : 2131231470);

        // This check runs after the change, so it follows the new type. Market clears the price
        // and shows the market price layer, and limit puts back presenter.price when the order
        // params hold a positive price.
        if (presenter.isMarketOrder()) {
            tradingPriceTV.setText("");
            marketPriceLayerLayout.setVisibility(View.VISIBLE);
        } else {
            if (NumberUtil.isPositive(presenter.orderParams.getPrice())) {
                tradingPriceTV.setText(presenter.price);
            }
            marketPriceLayerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the dialog instance and attached to the price field in onViewCreated.
     */
    public SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitState(SwapLiquidationDialog.this);
        }
    };

    /**
     * Updates the commit state, the percentage selection and the approximate converted amount on
     * each quantity change. An empty quantity hides the conversion label.
     */
    public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCommitState(SwapLiquidationDialog.this);
            SwapLiquidationDialog frag = SwapLiquidationDialog.this;
            String value = TextUtil.getEditableString(s);
            frag.percentageHelper.updateSelection(value);
            if (TextUtils.isEmpty(value)) {
                frag.quantityConversionUnitTV.setVisibility(View.GONE);
            } else {
                frag.quantityConversionUnitTV.setVisibility(View.VISIBLE);
                frag.quantityConversionUnitTV.setText(SwapUiUtils.formatApproxValue(value, frag.presenter.multiple,
                        (frag.presenter.orderParams == null) ? "" : frag.presenter.orderParams.getUnderlyingAsset()));
            }
        }
    };

    @Override
    public void dismissDialog() {
        dismissDialog2();
    }

    @Override
    public void dismissDialog2() {
        AppUtils.hideSoftKeyboard(getView());
        // Calls the parent's dismissDialog, not this class's override, which would loop back into
        // dismissDialog2.
        super.dismissDialog();
    }

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558540;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onViewCreated, which reads its precisions, multiple and
        // order params.
        presenter = new SwapLiquidationDialogPresenter(this, (SwapPlaceOrderParams) getArguments().getSerializable("java_object"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every @BindView field is null until this bind, so the rest of the method must follow it.
        unbinder = ButterKnife.bind(this, view);

        priceLayout.setupFocusHighlight(tradingPriceTV);
        quantityLayout.setupFocusHighlight(tradingQuantityTV);

        selectPercentageLayout.setOnSelectPercentageListener(this);
        percentageHelper = new PercentageSelectionController(selectPercentageLayout);
        tradingPriceTV.addTextChangedListener(priceWatcher);
        tradingQuantityTV.addTextChangedListener(quantityWatcher);
        // Both inputs allow at most 6 integer digits.
        tradingPriceTV.setIntegerDigits(6);
        // Decimal digit limits come from the presenter's precisions, and integer digits are fixed
        // at 6.
        tradingPriceTV.setDecimalDigits(presenter.pricePrecision);
        
        // The quantity input type and decimal limit come from SwapUiUtils, based on the
        // presenter's volume precision.
        tradingQuantityTV.setInputType(SwapUiUtils.getVolInputType());
        tradingQuantityTV.setIntegerDigits(6);
        tradingQuantityTV.setDecimalDigits(SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));

        SwapPlaceOrderParams orderParams = presenter.orderParams;
        // Show only the part of the symbol before the first "_"
        String symbolName;
        if (!TextUtils.isEmpty(orderParams.getSymbol())) {
            String[] parts = presenter.orderParams.getSymbol().split("_");
            // If the symbol is "_", split returns an empty array, so the full symbol is shown.
            symbolName = parts != null && parts.length > 0 ? parts[0] : presenter.orderParams.getSymbol();
        } else {
            symbolName = "";
        }
        this.contractName.setText(symbolName);
        boolean isLong = orderParams.isOpenLong();
        this.contractDirection.setText(SwapUiUtils.getOpenModeText(orderParams.getDirection()));
        // Long positions use one pair of colors and backgrounds and short positions the other, for
        // both the direction and leverage labels.
        this.contractDirection.setTextColor(isLong ? AppUtils.getColor2(2131099730) : AppUtils.getColor2(2131099787));
        this.contractLeverage.setTextColor(isLong ? AppUtils.getColor2(2131099730) : AppUtils.getColor2(2131099787));
        this.contractLeverage.setBackgroundResource(isLong ? 2131231435 : 2131231440);
        // A leverage of 20 shows as "20X".
        this.contractLeverage.setText(String.format("%sX", orderParams.getLeverage()));
        this.orderType.setBackgroundResource(orderParams.isMarket() ? 2131231479 : 2131231470);
        // The order type switch is hidden when the app config does not allow market orders.
        this.orderType.setVisibility(AccountManager.getInstance().getAppConfig().isMarket_order() ? View.VISIBLE : View.GONE);

        String multiple = presenter.multiple;
        // A price that NumberUtil does not report as positive leaves the price field empty.
        if (NumberUtil.isPositive(orderParams.getPrice())) {
            tradingPriceTV.setText(orderParams.getPrice());
        }
        // A missing base asset shows "USDT", and a missing underlying asset shows "--".
        priceUnit.setText(orderParams.getBaseAsset() == null ? "USDT" : orderParams.getBaseAsset());
        quantityUnit.setText(orderParams.getUnderlyingAsset() == null ? "--" : SwapUiUtils.getVolUnitLabel(orderParams.getUnderlyingAsset()));
        // The maximum quantity is the max volume formatted by the contract multiple, followed by
        // the volume unit label.
        String baseSymbolValue = SwapUiUtils.formatVolume(orderParams.getMaxVol(), multiple);
        baseSymbolValue = AppUtils.formatTwoArgString(baseSymbolValue, SwapUiUtils.getVolUnitLabel(orderParams.getUnderlyingAsset()));
        mostLiquidationQuantityTV.setText(baseSymbolValue);
        avgOpenPriceTV.setText(TextUtil.formatSpaced(orderParams.getAvgOpenPrice(), orderParams.getBaseAsset()));

        commitTV.bind(this);
        SwapPlaceOrderParams quoteParams = presenter.orderParams;
        // A null symbol is passed when there are no order params, and quotes go to the presenter's
        // quoteListener.
        MarketManager.getInstance().subscribeQuotes(quoteParams != null ? quoteParams.getSymbol() : null,
                presenter.orderParams.isTestnet(), presenter.quoteListener);

    }

    @Override
    public void showPrice(String price) {
        // Skips the update while the field is null, before binding or after unbind clears it.
        if (latestPriceTV != null) {
            latestPriceTV.setText(price);
        }
    }

    @Override
    public void onPercentSelected(String percentage) {
        // The quantity is the formatted maximum volume times the chosen percentage, scaled to the
        // volume decimal digits.
        String maxVolValue = SwapUiUtils.formatVolume(presenter.orderParams.getMaxVol(), presenter.multiple);
        String value = NumberUtil.multiplyScaled(maxVolValue, percentage, SwapUiUtils.getVolDecimalDigits(presenter.volumePrecision));
        // selectedValue is stored before setText, so it already holds this value when
        // quantityWatcher passes the same text to updateSelection.
        percentageHelper.selectedValue = value;
        tradingQuantityTV.setText(value);
    }
}
