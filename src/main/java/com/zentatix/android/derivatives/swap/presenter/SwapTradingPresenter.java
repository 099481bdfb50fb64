/*
 * Runs the swap trading screen. The constructor restores the testnet flag from the saved bundle,
 * chooses the market (the last traded symbol on mainnet, a fixed testnet symbol otherwise, then a
 * stub), and builds the order parameters. activate sets ready, pushes the price precision and
 * starts subscriptions. reloadData, fetchConditions and refreshConditions fetch the account
 * condition and then the positions, each applying the condition through a different consumer.
 * createSearch and onResult ask the server for the openable volume, and placeOrder flattens the
 * parameters into a request map. orderParams, marketInfo, openConditionData, optHolder and ready
 * are shared across these paths.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.zentatix.android.R;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.derivatives.options.data.MarketInfo;
import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;
import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.spot.data.QuoteTypeParams;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.OpenConditionFallbackMapper;
import app.swap.order.ui.SearchController;
import app.swap.order.ui.SwapTradingSubscriber;
import app.swap.order.ui.TradingConditionConsumer;
import app.swap.order.ui.TradingConditionRefreshConsumer;
import app.swap.order.ui.TradingConditionSyncConsumer;
import app.swap.order.ui.TradingFragmentAction;
import app.swap.position.model.SwapOPTDataPair;
import swap.settings.util.SwapOrderConfig;
import swap.settings.util.SwapUiUtils;
import app.market.subscription.CompletionAction;
import app.market.subscription.RequestResetConsumer;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.market.chart.MapLimitCalculator;
import f.d.a.context.LifecycleContext;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.DataView;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwapTradingPresenter extends RxLifecyclePresenter implements SearchController.SearchListener {

    public TradingView view;
    public String volumeFormat;
    public String id;
    public boolean fromTestnet;
    public SwapApiClient repository;

    public MarketInfo marketInfo;
    public SearchController orderStateHelper;

    public SwapOrderConfig formatter;
    public SwapConditionData defaultCondition = new SwapConditionData();
    public SwapOpenConditionData defaultOpenCondition = new SwapOpenConditionData();
    /**
     * Holds the last open-condition reply. It is null until one arrives and is cleared by
     * applyMarket and by any non-condition search result.
     */
    public SwapOpenConditionData openConditionData;

    public SwapTradingSubscriber refreshController;
    public SwapPlaceOrderParams orderParams;
    /**
     * After onOptionsLoaded, first holds the merged non-long positions and second the merged long
     * ones; either is null when that side has none.
     */
    public SwapOPTDataPair optHolder = new SwapOPTDataPair();
    /**
     * Built lazily by getQuoteTypes and rebuilt whenever it is empty.
     */
    public List<QuoteTypeParams> quoteTypes;

    /**
     * Null until applyCondition sets it; getEffectiveCondition then falls back to
     * defaultCondition.
     */
    public SwapConditionData pendingCondition;

    /**
     * Stays false until activate runs; reloadData does nothing and refreshIfReady(false) skips the
     * refresh before then.
     */
    public boolean ready = false;
    public MapLimitCalculator settings = new MapLimitCalculator();
    /**
     * Its completed flag gates reloadData, so a new reload starts only after the previous one has
     * finished.
     */
    public RequestWrapper requestWrapper = new RequestWrapper<>();

    public SwapTradingPresenter(LifecycleContext host, Bundle saved) {
        super(host);

        // Without a bundle, id stays null and fromTestnet stays false, so the presenter works on
        // mainnet.
        if (saved != null) {
            this.id = saved.getString("_id");
            this.fromTestnet = saved.getBoolean("from", false);
        }

        // Must be built before orderParams, which takes its price type and open-position mode from
        // it.
        formatter = new SwapOrderConfig(fromTestnet);
        refreshController = new SwapTradingSubscriber(this);
        view = (TradingView) host;
        repository = new SwapApiClient(fromTestnet);

        MarketData data = null;
        if (fromTestnet) {
            // Testnet always starts on this fixed symbol; the saved symbol is used only on
            // mainnet.
            data = MarketCacheManageApi.getInstance().getMarketData("BTCUSDT_ST_SWAP");
        } else {
            // Reads the symbol written by switchSymbol, defaulting to BTCUSDT_SWAP.
            String lastSaved = KeyValueStore.createDefault().getStringWithDefault("swap_trade_symbol", "BTCUSDT_SWAP");
            data = MarketCacheManageApi.getInstance().getMarketData(lastSaved);
            // The saved symbol may no longer be cached, so the default symbol is tried next.
            if (data == null) {
                data = MarketCacheManageApi.getInstance().getMarketData("BTCUSDT_SWAP");
            }
        }

        // The stub ensures applyMarket always receives data, so marketInfo is never null
        // afterwards.
        if (data == null) data = new MarketData(!fromTestnet ? "BTCUSDT_SWAP" : "BTCUSDT_ST_SWAP", "BTCUSDT", "swap");
        // orderParams is still null here, so applyMarket skips setting the symbol; the next line
        // passes the code in directly instead.
        applyMarket(data);

        // New orders start in cross margin at leverage "20", with the configured price type or
        // "limit" when none is set.
        orderParams = new SwapPlaceOrderParams("swap", marketInfo.getCode(), "cross", "20", formatter.priceType != null ? formatter.priceType : "limit");
        orderParams.setNew_open_pos(formatter.openPositionMode)
                .setClosePositionPriority(ClosePositionPriority.CLOSE_POS_PRIORITY_EARLY);
        orderStateHelper = new SearchController(this);
        volumeType = UserService.getInstance().getAppConfig().getSwap_vol_type();
    }

    /**
     * A null condition leaves the margin mode and leverage unchanged but clears pendingCondition,
     * so getEffectiveCondition returns the default.
     */
    public void applyCondition(SwapConditionData data) {
        pendingCondition = data;
        if (pendingCondition != null) {
            orderParams.setMarginMode(pendingCondition.getMargin_mode());
            view.refreshMarginMode();

            String temp = pendingCondition.getUser_leverage();
            orderParams.setLeverage(temp);
            view.updateLeverageView();
        }
    }



    public void refreshIfReady(boolean clear) {
        if (ready || clear) {
            refreshConditions();
        }
    }

    /**
     * firstTime holds ready as it was before this call, so it is false on the first activation and
     * true afterwards. Since ready is now true, both branches end in refreshConditions.
     */
    public void activate() {
        boolean firstTime = ready;
        ready = true;

        TradingView view = this.view;
        // The limit is recomputed from the default precision before settings.value is pushed to
        // the view.
        settings.computeLimit(marketInfo.getDefault_price_precision());
        view.setPricePrecision(settings.value);

        refreshController.subscribeAll();
        if (firstTime) {
            refreshIfReady(false);
        } else {
            refreshConditions();
        }
    }

    public int volumeType = 0;
    public void setPricePrecision(int precision) {
        // The market subscription is dropped first and made again at the end, so it restarts with
        // the new precision value.
        refreshController.unsubscribeMarket();

        MapLimitCalculator helper = settings;
        helper.value = precision;
        // The precision is persisted under the current symbol's key only when enabled, so the
        // stored choice is per symbol.
        if (helper.enabled) {
            KeyValueStore.createDefault().putInt(helper.key, precision);
        }

        refreshController.subscribeMarket();
    }

    public ClosePositionPriority getClosePriority() {
        return orderParams != null ? orderParams.getClosePositionPriority() : ClosePositionPriority.CLOSE_POS_PRIORITY_EARLY;
    }

    /**
     * Floors the stored leverage and returns it as an int. For example, "20.7" becomes 20.0 and
     * then 20. An empty or unparsable value returns 0.
     */
    public int getLeverageValue() {
        String temp = orderParams.getLeverage();
        if (!TextUtils.isEmpty(temp)) {
            try {
                Double d = Double.valueOf(temp);
                temp = String.valueOf(Double.valueOf(Math.floor(d)));
                return Double.valueOf(temp).intValue();
            } catch (Exception e) {
                //ignore
            }
        }

        return 0;
    }

    public int getNewOpenPos() {
        return orderParams != null ? orderParams.getNew_open_pos() : 0;
    }

    public int getVolumePrecision() {
        return marketInfo.getVolume_precision();
    }

    public int getPricePrecision() {
        return marketInfo.getPrice_precision();
    }

    public String getSymbol() {
        return marketInfo.getCode();
    }

    public String getMultiple() {
        return marketInfo.getMultiple();
    }

    public String getTrade() {
        return marketInfo.getTrade();
    }

    public String getUnderlyingAsset() {
        return marketInfo.getUnderlying_asset();
    }

    @Override
    public ObservableSource<?> createSearch(String input) {
        UserService userService = UserService.getInstance();
        // When not logged in, or with leverage "0" (set by switchSymbol), no request is made.
        // The input is echoed back, or "-101" when it is null. onResult then clears
        // openConditionData because the result is not condition data.
        boolean needDefaultCondition = !userService.isLoggedIn() || TextUtils.equals(orderParams.getLeverage(), "0");
        // Leverage "0" counts as needing defaults even for a logged-in user, which covers the gap
        // after switchSymbol until a condition arrives.
        if (needDefaultCondition) {
            String s = input == null ? "-101" : input;
            return Observable.just(s);
        }

        // Quote types without a price (such as market) send a null price; the others send the
        // user's input as the price.
        orderParams.setPrice(getSelectedQuoteType().isNoPrice() ? null : input);

        // Errors are mapped by the fallback mapper instead of ending the search stream.
        Observable<SwapOpenConditionData> observable = repository.getOpenCondition(orderParams)
                .onErrorReturn(OpenConditionFallbackMapper.INSTANCE);


        return observable;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof SwapOpenConditionData) {
            openConditionData = (SwapOpenConditionData) result;
            // The supposed open volume is converted with the contract multiple before it is shown.
            view.setVolumeText(SwapUiUtils.formatVolume(openConditionData.getSupposed_open_volume(), getMultiple()));
        } else {
            openConditionData = null;
        }
    }

    public SwapConditionData getEffectiveCondition() {
        return pendingCondition == null ? defaultCondition : pendingCondition;
    }
    public void applyMarket(MarketData data) {
        // Rebuilding marketInfo also repoints the precision settings at the new symbol's key and
        // default precision.
        marketInfo = MarketInfo.buildInfo(data);
        settings.key = getSymbol();
        settings.defaultValue = getPricePrecision();
        settings.computeLimit(marketInfo.getDefault_price_precision());

        if (orderParams != null) {
            orderParams.setSymbol(marketInfo.getCode());
        }

        volumeFormat = NumberUtil.createNinePattern(9, getVolumePrecision());
        // Any open condition belonged to the previous market, so it is dropped.
        openConditionData = null;
    }

    public void reloadData() {
        if (!ready) return;

        if (UserService.getInstance().isLoggedIn() && !TextUtils.isEmpty(getSymbol())) {
            RequestWrapper wrapper = requestWrapper;
            // subscribed is set even when no request starts because the previous one is still
            // running.
            wrapper.subscribed = true;
            if (wrapper.completed) {
                Observable<SwapConditionData> conditionSource = repository.getCondition(getSymbol())
                        .doOnNext(new TradingConditionConsumer(this));
                Observable<List<SwapOPTData>> positionSource = repository.getPositionOperationsBySymbol(marketInfo.getId(), null, 1, 1000)
                        .doOnNext(SwapTradingPresenter.this::onOptionsLoaded);
                // The condition request runs first, then the positions. With
                // concatArrayDelayError, a failed condition still lets the positions load, and the
                // error surfaces after both.
                Observable<Object> merged = Observable.concatArrayDelayError(conditionSource, positionSource);
                TradingFragmentAction finishAction = new TradingFragmentAction(this);
                AppUtils.logDebug("ObservableWrap", "request start>>>>>>");
                // The consumers are raw types, so the wrapped stream is typed again before binding.
                Observable<Object> wrapped = merged.doOnSubscribe(new RequestResetConsumer(requestWrapper))
                        .doFinally(new CompletionAction(requestWrapper, finishAction));
                wrapped.as(bindToLifecycle()).subscribe();
            }
        }
    }

    public void onOptionsLoaded(List<SwapOPTData> result) {
        // Both sides are cleared first, so an empty or null result removes positions shown
        // earlier.
        optHolder.first = optHolder.second = null;
        if (AppUtils.isListNotEmpty(result)) {
            for (SwapOPTData item : result) {
                // Long entries merge into second and all others into first, so several entries on
                // one side add up to a single position.
                if (item.isOpenLong()) {
                    if (optHolder.second == null) optHolder.second = new SwapOPTData();
                    SwapUiUtils.mergePosition(optHolder.second, item);
                } else {
                    if (optHolder.first == null) optHolder.first = new SwapOPTData();
                    SwapUiUtils.mergePosition(optHolder.first, item);
                }
            }

            // Volume precision is applied only when the result list is non-empty.
            applyVolumePrecision();
        }
        // The view refreshes even when the list is empty, so the cleared positions disappear from
        // it.
        view.updateOptionsView();
    }

    public void applyVolumePrecision() {
        String multiple = getMultiple();
        SwapUiUtils.updatePositionVolumes(optHolder.first, multiple);
        SwapUiUtils.updatePositionVolumes(optHolder.second, multiple);
    }

    public void placeOrder(final SwapPlaceOrderParams params) {
        if (params == null) return;
        // Margin mode and leverage always come from the presenter's orderParams and overwrite
        // whatever the caller set.
        params.setMarginMode(orderParams.getMarginMode()).setLeverage(orderParams.getLeverage());

        String temp = params.getVolume();
        // The volume entered is converted with the contract multiple before it is sent.
        temp = SwapUiUtils.convertVolume(temp, getMultiple());
        params.setVolume(temp);

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(params.getMarket())) {
            map.put("market", params.getMarket());
        }
        if (!TextUtils.isEmpty(params.getSymbol())) {
            map.put("symbol", params.getSymbol());
        }
        if (!TextUtils.isEmpty(params.getMarginMode())) {
            map.put("margin_mode", params.getMarginMode());
        }
        if (!TextUtils.isEmpty(params.getLeverage())) {
            map.put("leverage", params.getLeverage());
        }
        if (!TextUtils.isEmpty(params.getPriceType())) {
            // Trigger orders send their trigger price type under price_type, but only when the
            // plain price type is non-empty.
            map.put("price_type", params.isTriggerOrderType() ? params.getTriPriceType() : params.getPriceType());
        }
        if (!TextUtils.isEmpty(params.getPrice())) {
            map.put("price", params.getPrice());
        }
        if (!TextUtils.isEmpty(params.getVolume())) {
            map.put("volume", params.getVolume());
        }
        if (!TextUtils.isEmpty(params.getOrderType())) {
            map.put("order_type", params.getOrderType());
        }
        // open_close is sent only when positive, while new_open_pos is sent for 0 as well, since
        // only negative values are left out.
        if (params.getOpen_close() > 0) {
            map.put("open_close", String.valueOf(params.getOpen_close()));
        }
        if (!TextUtils.isEmpty(params.getOrder_direction())) {
            map.put("direction", params.getOrder_direction());
        }
        if (params.getNew_open_pos() >= 0) {
            map.put("new_open_pos", String.valueOf(params.getNew_open_pos()));
        }
        if (params.getClosePositionPriority() != null) {
            map.put("priority_level", "" + params.getClosePositionPriority().getPriority());
        }
        // Profit and loss policies are checked for null only, so an empty string is still sent.
        if (params.getOpen_policy_profit() != null) {
            map.put("open_policy_profit", params.getOpen_policy_profit());
        }
        if (params.getOpen_policy_loss() != null) {
            map.put("open_policy_loss", params.getOpen_policy_loss());
        }
        if (!TextUtils.isEmpty(params.getTri_price())) {
            map.put("tri_price", params.getTri_price());
        }

        repository.service.placeOrder(repository.getHost(), map).as(bindToLifecycle())
                .subscribe(new BasePresenterObserver(viewModel, params.getDirection()) {
                    @Override
                    public void onNext(Object result) {
                        SwapTradingPresenter.this.view.showOrderType(params.getOrderType());

                        AppUtils.showToast(AppUtils.getString(R.string.swap_submitted));

                        // Orders and positions are resubscribed on the same network the presenter
                        // uses, so the new order shows up in both lists.
                        SubscriptionManager.getInstance().resubscribeSwapOrders(SwapTradingPresenter.this.fromTestnet);
                        SubscriptionManager.getInstance().resubscribeSwapPositions(SwapTradingPresenter.this.fromTestnet);
                    }
                });
    }

    /**
     * Matches the current price type against the quote types. Without a match it returns the first
     * entry, and it returns null only when the list is empty.
     */
    public QuoteTypeParams getSelectedQuoteType() {
        List<QuoteTypeParams> quoteTypes = getQuoteTypes();
        String target = orderParams.getPriceType();

        for (QuoteTypeParams item : quoteTypes) {
            String type = item.getType();
            if (TextUtils.equals(target, type)) {
                return item;
            }
        }

        return quoteTypes.size() > 0 ? quoteTypes.get(0) : null;
    }

    public void switchSymbol(MarketData data) {
        // A null market or the current symbol is ignored, so re-selecting the same contract keeps
        // the inputs.
        if (data == null || TextUtils.equals(data.getCode(), getSymbol())) return;

        // Only unsubscribes; no subscription is restarted in this method.
        refreshController.unsubscribeAll();
        // Leverage "0" when logged in makes createSearch skip the server until a condition
        // supplies the real leverage.
        String leverage = UserService.getInstance().isLoggedIn() ? "0" : "20";
        orderParams.setLeverage(leverage);

        applyMarket(data);
        view.resetInputs();
        view.setPriceEnabled(true);
        if (getSelectedQuoteType().isNoPrice()) {
            orderStateHelper.start(true);
        }

        // Only mainnet choices are saved, because the constructor always opens testnet on its
        // fixed symbol.
        if (!fromTestnet) {
            String nextSymbol = data.getCode();
            KeyValueStore store = KeyValueStore.createDefault();
            if (store.isAvailable()) {
                store.mmkv.putString("swap_trade_symbol", nextSymbol);
            }
        }
    }

    public List<QuoteTypeParams> getQuoteTypes() {
        if (AppUtils.isListEmpty(quoteTypes)) {
            quoteTypes = new ArrayList<>();
            String[] arrays = AppUtils.getStringArray2(R.array.option_order_price);
            // A null array leaves the list empty, so it is rebuilt on every call.
            if (arrays != null) {
                for (int i = 0, l = arrays.length; i < l; i++) {
                    // Entries are keyed by array position, so the array order fixes the types.
                    // When market orders are disabled, index 1 is skipped, and list positions then
                    // no longer match array indices; any entries past index 6 are ignored.
                    if (i == 0) {
                        quoteTypes.add(new QuoteTypeParams("limit", arrays[i], false, R.string.limit_price));
                    } else if (i == 1) {
                        boolean marketOrderEnabled = UserService.getInstance().getAppConfig().isMarket_order();
                        boolean enabled = marketOrderEnabled;
                        if (enabled) {
                            quoteTypes.add(new QuoteTypeParams("market", arrays[i], true, R.string.abbr_market_price));
                        }
                    } else if (i == 2) {
                        quoteTypes.add(new QuoteTypeParams("post_only", arrays[i], false, R.string.maker_only));
                    } else if (i == 3) {
                        quoteTypes.add(new QuoteTypeParams("trigger_order", arrays[i], false, R.string.stop_order_title));
                    } else if (i == 4) {
                        quoteTypes.add(new QuoteTypeParams("average", arrays[i], false, R.string.abbr_avg_price));
                    } else if (i == 5) {
                        quoteTypes.add(new QuoteTypeParams("side_best", arrays[i], true, R.string.abbr_opponent_price));
                    } else if (i == 6) {
                        quoteTypes.add(new QuoteTypeParams("sell_buy", arrays[i], true, R.string.abbr_same_side));
                    }
                }
            }
        }

        return quoteTypes;
    }

    public interface TradingView extends DataView {
        void showConditionError();
        void refreshMarginMode();
        void showLeverageSelector();
        void setVolumeText(String text);
        void setPriceEnabled(boolean enable);
        void refreshBalance();
        void updateLeverageView();
        void showLoading();
        void hideLoading();
        void showPriceLoading();
        void showOrderbook(OrderbookResult result);
        void showSymbolSelector();
        void updateAccountInfo();
        void resetInputs();
        void setPricePrecision(int digits);
        void showOrderType(String title);
        void updateOptionsView();
        int getSelectedVolumeType();
        void showSwapInfo(SwapInfoData item);
        void showEmptyState();
        void updateClosePriority();
        void onOrderError(String message);
        void onStopOrderChanged();
    }

    /**
     * Same two-step fetch as reloadData but without the ready check or the wrapper gate, and the
     * condition goes to the refresh consumer.
     */
    public void fetchConditions() {
        if (UserService.getInstance().isLoggedIn() && !TextUtils.isEmpty(getSymbol())) {
            Observable<SwapConditionData> conditionSource = repository.getCondition(getSymbol())
                    .doOnNext(new TradingConditionRefreshConsumer(this));
            Observable.concatArrayDelayError(
                    conditionSource,
                    repository.getPositionOperationsBySymbol(marketInfo.getId(), null, 1, 1000)
                            .doOnNext(SwapTradingPresenter.this::onOptionsLoaded))
                    .as(bindToLifecycle()).subscribe();
        }
    }

    /**
     * Same as fetchConditions except that the condition goes to the sync consumer; activate ends
     * here.
     */
    public void refreshConditions() {
        if (UserService.getInstance().isLoggedIn() && !TextUtils.isEmpty(getSymbol())) {
            Observable<SwapConditionData> conditionSource = repository.getCondition(getSymbol())
                    .doOnNext(new TradingConditionSyncConsumer(this));
            Observable.concatArrayDelayError(
                    conditionSource,
                    repository.getPositionOperationsBySymbol(marketInfo.getId(), null, 1, 1000)
                            .doOnNext(SwapTradingPresenter.this::onOptionsLoaded))
                    .as(bindToLifecycle()).subscribe();
        }
    }
}
