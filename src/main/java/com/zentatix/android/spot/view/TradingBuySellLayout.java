/*
 * Hosts the spot buy/sell order form. A radio group picks the side, a quote-type popup picks the
 * order type, and one of two child input layouts (limit/market or stop) is shown as the active
 * TradingInputView. Side and order-type changes both flow through setOrderSide and
 * onQuoteTypeSelected, which clear inputs, swap the visible child, refill the price from the
 * presenter's last trade and refresh totals and balance. Each side keeps its own PlaceOrderParams,
 * so switching sides reselects that side's stored order type. setTradePresenter must be called
 * after inflation; before that, several presenter-dependent paths skip work or fall back to an
 * empty trade condition.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.view.SelectPercentageLayout;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.zentatix.android.spot.data.QuoteTypeParams;
import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import spot.callback.DefaultToastConsumer;
import spot.callback.ToastConsumer;
import spot.callback.TradingLimitSubscriber;
import spot.callback.TradingOrderSubscriber;
import spot.contract.SpotMarker;
import spot.contract.TradingInputView;
import spot.view.listener.QuoteTypeInfoConsumer;
import spot.trading.popup.QuoteTypePopup;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for the side tabs and for the quote-type popup; both routes end in
 * onQuoteTypeSelected, which keeps the active child layout consistent with the current side's
 * order type.
 */
public class TradingBuySellLayout extends ConstraintLayout implements RadioGroup.OnCheckedChangeListener,
        QuoteTypePopup.QuoteTypeSelectListener, SpotMarker {

    /**
     * The view fields below are filled during ButterKnife.bind in initView and nulled again by the
     * binding's unbind, which is why several methods null-check them before use.
     */
    @BindView(2131363591)
    public RadioGroup tabsRadioGroup;
    @BindView(2131363310)
    public RadioButton rbBuy;
    @BindView(2131363326)
    public RadioButton rbSell;
    @BindView(2131362817)
    public TextView limitOrdersTV;
    @BindView(2131363713)
    public TradingLimitOrderLayout tradingLimitOrderLayout;
    @BindView(2131362103)
    public TradingCheckFullStopLayout tradingCheckFullStopLayout;
    @BindView(2131361970)
    public TextView availableCoinQuantityTV;
    @BindView(2131363438)
    public SelectPercentageLayout selectPercentageLayout;
    @BindView(2131363724)
    public TextView tradingTotalTitle;
    @BindView(2131363723)
    public TextView tradingTotalTV;
    @BindView(2131363721)
    public TextView tradingTotalConversionCNY;
    @BindView(2131363722)
    public TextView tradingTotalConversionCNYTV;
    @BindView(2131363706)
    public CommitButton tradingCommitBtn;

    /**
     * One params object per side, so each side remembers its own order type, name, price and
     * volume independently; both are created as limit orders.
     */
    public PlaceOrderParams buyOrderParams = new PlaceOrderParams("spot",
            "buy", "limit", AppUtils.getString(R.string.all));
    public PlaceOrderParams sellOrderParams = new PlaceOrderParams("spot",
            "sell", "limit", AppUtils.getString(R.string.all));
    /**
     * Compared by reference in isBuyDirection and isSellDirection, so it must only ever be
     * assigned the "buy" or "sell" literals, as setOrderSide does.
     */
    public String orderDirection = "buy";

    public SpotTradingPresenter tradePresenter;
    public QuoteTypePopup orderTypePopup;
    /**
     * The child layout currently receiving input; starts as the limit layout and is swapped only
     * by onQuoteTypeSelected.
     */
    public TradingInputView activeOrderLayout;
    /**
     * Amount last filled in from a percentage pick; onAmountTextChanged compares the field text
     * against it to tell a user edit from that fill.
     */
    public String lastInputAmount;

    public TradingBuySellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradingBuySellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the form into this layout, binds views, then wires the children. tradePresenter is
     * still null at this point, so the children's presenter fields stay null until
     * setTradePresenter repeats the wiring.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_trading_buysell, this);
        ButterKnife.bind(this);

        tabsRadioGroup.setOnCheckedChangeListener(this);

        tradingLimitOrderLayout.presenter = tradePresenter;
        tradingLimitOrderLayout.callback = this;
        tradingCheckFullStopLayout.presenter = tradePresenter;
        tradingCheckFullStopLayout.listener = this;

        activeOrderLayout = tradingLimitOrderLayout;

        selectPercentageLayout.setOnSelectPercentageListener(this::onPercentageSelected);
    }

    /**
     * Turns a percentage pick into an amount for the active layout. An empty value clears the
     * field. Buy side: base_available × value, divided by the price at scale volumePrecision; for
     * base_available 1000, value 0.5, price 20 and precision 2 this gives 25 at two decimals. Sell
     * side: quote_available × value, truncated to volumePrecision, with no price involved.
     */
    public void onPercentageSelected(String value) {
        if (TextUtils.isEmpty(value)) {
            activeOrderLayout.setPriceText("");
        } else if (isBuyDirection()) {
            String baseAvailable = getTradeConditionData().getBase_available();
            String price = activeOrderLayout.getPriceText();
            if (TextUtils.isEmpty(price)) {
                // With no typed price the presenter's last trade is used; if that is empty as
                // well, volume stays "0" instead of dividing by an empty price.
                price = tradePresenter.lastTrade;
            }
            final int volumePrecision = tradePresenter.getVolumePrecision();
            if (TextUtils.isEmpty(baseAvailable)) baseAvailable = "0";
            if (TextUtils.isEmpty(value)) value = "0";
            String volume = "0";
            if (!TextUtils.isEmpty(price)) {
                volume = NumberUtil.divideScaled(NumberUtil.multiply2(baseAvailable, value), price, volumePrecision);
            }
            // Recorded before writing, so that onAmountTextChanged sees matching text and keeps
            // the percentage selection.
            lastInputAmount = volume;
            activeOrderLayout.setPriceText(volume);

            // When the active layout reports buy mode, its price input is also refilled from the
            // last trade.
            if (activeOrderLayout.isBuyMode()) {
                fillPrice(tradePresenter.lastTrade);
            }
        } else {
            String volume = lastInputAmount = NumberUtil.truncate(
                    NumberUtil.multiply2(value, getTradeConditionData().getQuote_available()),
                    tradePresenter.getVolumePrecision());
            activeOrderLayout.setPriceText(volume);
            if (activeOrderLayout.isBuyMode()) {
                fillPrice(tradePresenter.lastTrade);
            }
        }
    }

    /**
     * Falls back to the shared empty condition so callers can read balances and asset names before
     * a presenter is attached.
     */
    private TradeConditionData getTradeConditionData() {
        if (tradePresenter != null) {
            return tradePresenter.getActiveCondition();
        }
        return SpotTradingPresenter.emptyCondition;
    }

    /**
     * Chooses the side's params by orderDirection; every read and write of order type, price and
     * volume goes through this.
     */
    private PlaceOrderParams getCurrentPlaceOrderParams() {
        return isBuyDirection() ? buyOrderParams : sellOrderParams;
    }

    public final boolean isBuyDirection() {
        return orderDirection == "buy";
    }

    /**
     * Any difference between the field text and lastInputAmount means the user edited the amount,
     * so the percentage selection no longer matches and is cleared. Nulling lastInputAmount makes
     * this happen once; later edits skip the check until the next percentage pick.
     */
    public void onAmountTextChanged(Editable text) {
        String actualText = TextUtil.getEditableString(text);

        if (!TextUtils.isEmpty(lastInputAmount) && !TextUtils.equals(lastInputAmount, actualText)) {
            lastInputAmount = null;
            if (selectPercentageLayout != null) {
                selectPercentageLayout.clearSelection();
            }
        }
    }

    public final boolean isLimitOrderSelected() {
        return getCurrentPlaceOrderParams().isLimitOrder();
    }

    public final boolean isMarketOrderSelected() {
        return getCurrentPlaceOrderParams().isMarketOrder();
    }

    /**
     * Writes the price into input slot 0 of the active layout; skipped when no presenter is
     * attached.
     */
    public void fillPrice(String price) {
        if (activeOrderLayout != null && tradePresenter != null) {
            activeOrderLayout.updateInput(0, price);
        }
    }

    /**
     * An empty quantity shows "0" with the base asset and an empty host-prefixed conversion.
     * Otherwise the quantity is shown with the base asset, plus a conversion formatted to two
     * decimals.
     */
    public void updateTotal(String quantity) {
        String baseAsset = getTradeConditionData().getBase_asset();

        if (TextUtils.isEmpty(quantity)) {
            String total = AppUtils.formatTwoArgString("0", baseAsset);
            String formattedAmount = AppUtils.prefixWithHost("");

            tradingTotalConversionCNYTV.setText(formattedAmount);
            tradingTotalTV.setText(total);
        } else {
            getTradeConditionData().getAmount_precision();

            tradingTotalConversionCNYTV.setText(AppUtils.formatAmountWithUnit(quantity, 2, true));
            tradingTotalTV.setText(AppUtils.formatTwoArgString(quantity, baseAsset));
        }
    }

    /**
     * Looks up the quote type whose type equals the current side's order type, falling back to the
     * first entry, and shows it through QuoteTypeInfoConsumer. An empty list shows nothing. Needs
     * a presenter for getQuoteTypes.
     */
    @OnClick(value = 2131363119)
    public void onPriceTypeDescClick() {
        String orderType = getCurrentPlaceOrderParams().getOrderType();
        List<QuoteTypeParams> quoteTypeParamsList = tradePresenter.getQuoteTypes();
        QuoteTypeParams selectedQuoteType = null;
        for (QuoteTypeParams quoteTypeParams : quoteTypeParamsList) {
            if (TextUtils.equals(orderType, quoteTypeParams.getType())) {
                selectedQuoteType = quoteTypeParams;
                break;
            }
        }
        if (selectedQuoteType == null && quoteTypeParamsList.size() > 0) {
            selectedQuoteType = quoteTypeParamsList.get(0);
        }
        Optional.ofNullable(selectedQuoteType).ifPresent(new QuoteTypeInfoConsumer(this));
    }

    /**
     * Selecting a tab resets that side (clearing inputs and reapplying its order type) and asks
     * the presenter to resubscribe condition data. The keyboard is hidden for any checked id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_buy) {
            setOrderSide(1);

            if (tradePresenter != null) {
                tradePresenter.subscribeConditions();
            }
        } else if (checkedId == R.id.rb_sell) {
            setOrderSide(2);

            if (tradePresenter != null) {
                tradePresenter.subscribeConditions();
            }
        }
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * Market orders hide the total block: the title goes INVISIBLE, keeping its space, while the
     * value and conversion views go GONE. Returns early if any of these views is unbound.
     */
    public final void updateTotalVisibility() {
        if (tradingTotalTitle == null || tradingTotalConversionCNY == null
                || tradingTotalTV == null || tradingTotalConversionCNYTV == null) {
            return;
        }
        boolean marketOrder = isMarketOrderSelected();
        tradingTotalTitle.setVisibility(marketOrder ? INVISIBLE : VISIBLE);
        tradingTotalConversionCNY.setVisibility(marketOrder ? GONE : VISIBLE);
        tradingTotalTV.setVisibility(marketOrder ? GONE : VISIBLE);
        tradingTotalConversionCNYTV.setVisibility(marketOrder ? GONE : VISIBLE);
    }

    /**
     * Reapplies the current side, which clears inputs and reselects that side's order type; does
     * nothing if orderDirection holds neither literal.
     */
    public void switchDirection() {
        if (isBuyDirection()) {
            setOrderSide(1);
        } else if (isSellDirection()) {
            setOrderSide(2);
        }
    }

    /**
     * Side 1 is buy and side 2 is sell; any other id changes nothing. Inputs are cleared so values
     * typed for one side do not carry over. Then the commit button's text and background are set,
     * and the side's stored order type is reselected.
     */
    public final void setOrderSide(int sideId) {
        if (sideId == 1) {
            clearInputs();
            orderDirection = "buy";
            String buyTip = AppUtils.getStringWithArgs(R.string.label_square_buy_usdt,
                    AppUtils.getString(R.string.text_buyin_coin),
                    getTradeConditionData().getQuote_asset());

            tradingCommitBtn.setCommitTextTV(buyTip);
            tradingCommitBtn.setBackgroundResource(R.drawable.net_buy_btn_bg);

            // Going through onQuoteTypeSelected, not setting fields directly, makes the visible
            // child layout, price fill, totals and balance follow the side's stored type.
            onQuoteTypeSelected(new QuoteTypeParams(buyOrderParams.getOrderType(), buyOrderParams.getTypeName()));
        } else if (sideId == 2) {
            clearInputs();
            orderDirection = "sell";
            String buyTip = AppUtils.getStringWithArgs(R.string.label_square_buy_usdt,
                    AppUtils.getString(R.string.text_selling_out),
                    getTradeConditionData().getQuote_asset());
            tradingCommitBtn.setCommitTextTV(buyTip);
            tradingCommitBtn.setBackgroundResource(R.drawable.net_sell_btn_bg);

            onQuoteTypeSelected(new QuoteTypeParams(sellOrderParams.getOrderType(), sellOrderParams.getTypeName()));
        }
    }

    /**
     * Resets both child layouts whether or not they are active, along with their edited flags.
     * Also resets the balance text to "0", total visibility and the percentage state.
     */
    public final void clearInputs() {
        TradingLimitOrderLayout tradingLimitOrderLayout = this.tradingLimitOrderLayout;
        if (tradingLimitOrderLayout != null) {
            EditText tradingPriceTV = tradingLimitOrderLayout.tradingPriceTV;
            if (tradingPriceTV != null) {
                tradingPriceTV.setText("");
            }
            EditText tradingQuantityTV = tradingLimitOrderLayout.tradingQuantityTV;
            if (tradingQuantityTV != null) {
                tradingQuantityTV.setText("");
            }
            tradingLimitOrderLayout.refreshOrderView();
            tradingLimitOrderLayout.inputModified = false;
        }
        TradingCheckFullStopLayout tradingCheckFullStopLayout = this.tradingCheckFullStopLayout;
        if (tradingCheckFullStopLayout != null) {
            EditText triggerPriceTV = tradingCheckFullStopLayout.triggerPriceTV;
            if (triggerPriceTV != null) {
                triggerPriceTV.setText("");
            }
            EditText entrustPriceTV = tradingCheckFullStopLayout.entrustPriceTV;
            if (entrustPriceTV != null) {
                entrustPriceTV.setText("");
            }
            EditText fsQuantityTV = tradingCheckFullStopLayout.fsQuantityTV;
            if (fsQuantityTV != null) {
                fsQuantityTV.setText("");
            }
            tradingCheckFullStopLayout.refreshOrderView();
            tradingCheckFullStopLayout.priceEdited = false;
        }

        if (availableCoinQuantityTV != null) {
            availableCoinQuantityTV.setText("0");
        }
        updateTotalVisibility();

        lastInputAmount = null;
        if (selectPercentageLayout != null) {
            selectPercentageLayout.clearSelection();
        }
    }

    private boolean isSellDirection() {
        return orderDirection == "sell";
    }

    public String getDirection() {
        return orderDirection;
    }

    /**
     * Submits the order. Requires login, redirecting otherwise, and a presenter. Limit and market
     * orders need a price (except market) and a quantity. Any other type takes the stop path,
     * which needs a trigger price, price and quantity. The first missing field gets
     * setInputEnabled and submission stops.
     */
    @OnClick(value = 2131363706)
    public void clickCommitBtn() {
        if (!AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            return;
        }

        if (tradePresenter == null) {
            return;
        }
        if (getCurrentPlaceOrderParams().isLimitOrder() || isMarketOrderSelected()) {
            String price = activeOrderLayout.getPriceText();
            String quantity = activeOrderLayout.getQuantityText();

            if (!getCurrentPlaceOrderParams().isMarketOrder() && TextUtils.isEmpty(price)) {
                activeOrderLayout.setInputEnabled(1, true);
                return;
            }
            if (TextUtils.isEmpty(quantity)) {
                activeOrderLayout.setInputEnabled(2, true);
                return;
            }
            // Values are stored on the side's params before the request is built, so they remain
            // there after submitting.
            getCurrentPlaceOrderParams().setPrice(price).setVolume(quantity);

            SpotTradingPresenter presenter = tradePresenter;
            PlaceOrderParams params = getCurrentPlaceOrderParams();
            // Market orders are sent without a price
            params.setSymbol(presenter.getSymbol())
                    .setPrice(params.isMarketOrder() ? null : params.getPrice());
            // Keys with empty values are left out rather than sent blank; for a market order price
            // was set to null above, so no price key is sent.
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(params.getMarket())) {
                map.put("market", params.getMarket());
            }
            if (!TextUtils.isEmpty(params.getSymbol())) {
                map.put("symbol", params.getSymbol());
            }
            if (!TextUtils.isEmpty(params.getDirection())) {
                map.put("direction", params.getDirection());
            }
            if (!TextUtils.isEmpty(params.getOrderType())) {
                map.put("order_type", params.getOrderType());
            }
            if (!TextUtils.isEmpty(params.getPrice())) {
                map.put("price", params.getPrice());
            }
            if (!TextUtils.isEmpty(params.getVolume())) {
                map.put("volume", params.getVolume());
            }
            // The toast consumer runs on each response. Results are then delayed 500 ms, moved to
            // the main thread and tied to the presenter's lifecycle before TradingLimitSubscriber
            // handles them.
            presenter.tradeRepository.api.placeOrder(3, 3, 3, ApiPaths.PLACE_ORDER, map)
                    .doOnNext(DefaultToastConsumer.INSTANCE)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(presenter.bindToLifecycle())
                    .subscribe(new TradingLimitSubscriber(presenter, presenter.viewModel, 666));
        } else {
            // Fields are checked in the order trigger price, price, quantity; only the first empty
            // one is flagged.
            String price = activeOrderLayout.getPriceText();
            String quantity = activeOrderLayout.getQuantityText();
            String triPrice = activeOrderLayout.getTriPriceText();

            if (TextUtils.isEmpty(triPrice)) {
                activeOrderLayout.setInputEnabled(3, true);
                return;
            }

            if (TextUtils.isEmpty(price)) {
                activeOrderLayout.setInputEnabled(1, true);
                return;
            }
            if (TextUtils.isEmpty(quantity)) {
                activeOrderLayout.setInputEnabled(2, true);
                return;
            }
            getCurrentPlaceOrderParams().setPrice(price)
                    .setVolume(quantity).setTri_price(triPrice);

            SpotTradingPresenter presenter = tradePresenter;
            PlaceOrderParams params = getCurrentPlaceOrderParams();
            String symbol = presenter.getSymbol();
            String direction = params.getDirection();
            String orderPrice = params.getPrice();
            String volume = params.getVolume();
            String orderTriPrice = params.getTri_price();
            // Stop orders are always sent to the spot market as limit orders with a trigger price
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty("spot")) {
                map.put("market", "spot");
            }
            if (!TextUtils.isEmpty(symbol)) {
                map.put("symbol", symbol);
            }
            if (!TextUtils.isEmpty(direction)) {
                map.put("direction", direction);
            }
            if (!TextUtils.isEmpty("limit")) {
                map.put("order_type", "limit");
            }
            if (!TextUtils.isEmpty(orderPrice)) {
                map.put("price", orderPrice);
            }
            if (!TextUtils.isEmpty(volume)) {
                map.put("volume", volume);
            }
            if (!TextUtils.isEmpty(orderTriPrice)) {
                map.put("tri_price", orderTriPrice);
            }
            // Same pipeline as the limit path, but with ToastConsumer and a TradingOrderSubscriber
            // that also receives the params.
            presenter.tradeRepository.api.placeOrder(3, 3, 3, ApiPaths.PLACE_ORDER, map)
                    .doOnNext(ToastConsumer.INSTANCE)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(presenter.bindToLifecycle())
                    .subscribe(new TradingOrderSubscriber(presenter, presenter.viewModel, 666, params));
        }
    }

    /**
     * Buy side shows base_available with the base asset; sell side shows quote_available with the
     * quote asset, each passed through toPlainString2. Logged-out users get the login prompt
     * instead.
     */
    public final void updateAvailableBalance(String price) {
        // The argument is not consulted; the balance is always refreshed from the trade conditions
        if (TextUtils.isEmpty(null)) {
            if (isBuyDirection()) {
                String baseAvailable = getTradeConditionData().getBase_available();

                if (!AccountManager.getInstance().isLoggedIn()) {
                    availableCoinQuantityTV.setText(AppUtils.getString(R.string.to_be_logged_in));
                    return;
                }
                baseAvailable = NumberUtil.toPlainString2(baseAvailable);

                availableCoinQuantityTV.setText(AppUtils.formatTwoArgString(baseAvailable, getTradeConditionData().getBase_asset()));
            } else if (isSellDirection()) {
                String quoteAvailable = getTradeConditionData().getQuote_available();
                if (!AccountManager.getInstance().isLoggedIn()) {
                    availableCoinQuantityTV.setText(AppUtils.getString(R.string.to_be_logged_in));
                    return;
                }
                quoteAvailable = NumberUtil.toPlainString2(quoteAvailable);
                availableCoinQuantityTV.setText(AppUtils.formatTwoArgString(quoteAvailable, getTradeConditionData().getQuote_asset()));
            }
        } else {
            availableCoinQuantityTV.setText(null);
        }
    }

    /**
     * Applies the chosen order type to the current side's params and shows the matching child
     * layout. Limit and market share the limit layout, with market switching its style and
     * percentage reduction on; any other type shows the stop layout. The child is swapped and
     * refreshed only when it changes. Totals and balance are updated even for a null selection.
     */
    @Override
    public void onQuoteTypeSelected(QuoteTypeParams quoteTypeParams) {
        if (quoteTypeParams != null) {
            clearInputs();
            limitOrdersTV.setText(quoteTypeParams.getName());
            getCurrentPlaceOrderParams().setOrderType(quoteTypeParams.getType()).setTypeName(quoteTypeParams.getName());
            if (getCurrentPlaceOrderParams().isLimitOrder()) {
                if (activeOrderLayout != tradingLimitOrderLayout) {
                    tradingCheckFullStopLayout.setVisibility(GONE);
                    tradingLimitOrderLayout.setVisibility(VISIBLE);
                    activeOrderLayout = tradingLimitOrderLayout;
                    tradingLimitOrderLayout.refreshOrderView();
                }
                tradingLimitOrderLayout.setMarketOrderStyle(false);
                selectPercentageLayout.setPercentageReduction(false);
            } else if (isMarketOrderSelected()) {
                if (activeOrderLayout != tradingLimitOrderLayout) {
                    tradingCheckFullStopLayout.setVisibility(GONE);
                    tradingLimitOrderLayout.setVisibility(VISIBLE);
                    activeOrderLayout = tradingLimitOrderLayout;
                    tradingLimitOrderLayout.refreshOrderView();
                }
                tradingLimitOrderLayout.setMarketOrderStyle(true);
                selectPercentageLayout.setPercentageReduction(true);
            } else {
                if (activeOrderLayout != tradingCheckFullStopLayout) {
                    tradingLimitOrderLayout.setVisibility(GONE);
                    tradingCheckFullStopLayout.setVisibility(VISIBLE);
                    activeOrderLayout = tradingCheckFullStopLayout;
                    tradingCheckFullStopLayout.refreshOrderView();
                    selectPercentageLayout.setPercentageReduction(false);
                }

            }
            // Once the layout is settled, the price is refilled from the last trade and the
            // presenter's view is asked to refresh.
            if (tradePresenter != null) {
                fillPrice(tradePresenter.lastTrade);
                if (tradePresenter.view != null) {
                    tradePresenter.view.refreshView();
                }
            }
        }
        updateTotalVisibility();
        updateAvailableBalance(null);
    }

    /**
     * Must be called with a non-null presenter after views are bound. It repeats initView's child
     * wiring now that a presenter exists and binds the commit button to the presenter's host.
     */
    public void setTradePresenter(SpotTradingPresenter tradePresenter) {
        this.tradePresenter = tradePresenter;

        tradingLimitOrderLayout.presenter = tradePresenter;
        tradingLimitOrderLayout.callback = this;
        tradingCheckFullStopLayout.presenter = tradePresenter;
        tradingCheckFullStopLayout.listener = this;

        tradingCommitBtn.bind(tradePresenter.getHost());
    }
}
