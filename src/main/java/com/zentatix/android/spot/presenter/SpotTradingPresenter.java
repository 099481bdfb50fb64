/*
 * Drives the spot trading screen for one symbol at a time. It restores the last saved symbol,
 * keeps the latest trade price, a throttled order book and the open-order list up to date, and
 * loads per-symbol trading conditions. start() loads conditions, subscribes to quotes and depth,
 * then queries orders; changeSymbol() and onDestroyed() tear down the quote and depth
 * subscriptions through stopMarket(). marketInfo, pricePrecision and the condition fields are
 * state shared by all these paths, so the depth unsubscribe must run while they still describe the
 * old symbol. Cancelling an order through onUndo removes it from the view and reloads conditions.
 */
package com.zentatix.android.spot.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.ws.client.IMManager;
import app.ws.client.OrderbookTypes;
import app.ws.client.WsRequest;
import app.market.orderbook.NoopListener;
import app.market.orderbook.SuccessCallback;
import app.market.view.CoinListenerAdapter;
import app.trade.api.TradingOrderRepository;
import spot.callback.BaseErrorSubscriber;
import spot.callback.TradeConditionCache;
import spot.callback.TradeConditionConsumer;
import spot.callback.TradingTipProvider;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.DataView;
import app.network.ApiPaths;
import app.websocket.SocketResult;
import app.util2.KeyValueStore;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.data.QuoteTypeParams;
import com.zentatix.android.spot.data.SpotMarketInfo;
import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.vm.TradeViewModel;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 现货交易
 */
public class SpotTradingPresenter extends RxLifecyclePresenter implements UndoCallback {

    /** 现货交易视图 */
    public interface SpotTradingView extends DataView {

        /**
         * 显示委托订单
         *
         * @param items       委托订单数据
         * @param showTriggle 是否为止盈止损委托
         */
        void showOrders(List<TradingOrderData> items, boolean showTriggle);

        /** 刷新界面 */
        void refreshView();

        /** 显示当前总条数 */
        void showTotalCount(int total);

        /** 显示交易条件 */
        void showCondition(TradeConditionData condition);

        /**
         * Receives the precision used to format prices; start() and the logged-out branch of
         * loadConditions pass the pricePrecision field.
         */
        void setPricePrecision(int pricePrecision);

        List<TradingOrderData> getOrders();

        /** 正在加载 */
        void showLoading();

        /** 显示空表 */
        void showEmpty();

        /** 显示报错信息 */
        void showError(String message);

        /**
         * Called with the order id after a cancel request, both on success and on failure.
         */
        void removeOrder(String oid);

    }

    /** 未获取到交易条件时使用的默认数据 */
    public static final TradeConditionData emptyCondition = new TradeConditionData();

    /** 交易对应的精度 */
    public int pricePrecision = 2;

    /** 最新价格 */
    public String lastTrade;

    /** 是否只查询当前币对的委托 */
    public boolean filterBySymbol = false;

    /** 分页信息 */
    public PageInfo page;

    /** 当前币对的交易条件 */
    public TradeConditionData condition;

    /** 委托类型列表 */
    public List<QuoteTypeParams> quoteTypes;

    /** 当前市场币对信息 */
    public SpotMarketInfo marketInfo;

    /**
     * Gates loadOrders: a query is sent only while completed is set, and subscribed is raised on
     * each logged-in call.
     */
    public RequestWrapper loadGate = new RequestWrapper<>();

    /** 数据操作视图 */
    public SpotTradingView view;

    public IMManager socketHub;

    public TradingOrderRepository tradeRepository;
    public TradeViewModel tradeViewModel;

    /** 按币对缓存的交易条件 */
    public TradeConditionCache conditionCache;

    public String pageAction = "first";

    /**
     * The context must implement SpotTradingView. The symbol comes from the stored key
     * spot_trade_symbol, defaulting to BTC_USDT; if the market manager has no data for the stored
     * code, BTC_USDT is used instead, and if that data is missing too, info stays null and
     * pricePrecision keeps its default of 2.
     */
    public SpotTradingPresenter(LifecycleContext context) {
        super(context);
        view = (SpotTradingView) context;
        tradeRepository = new TradingOrderRepository();
        tradeViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(TradeViewModel.class);
        socketHub = IMManager.getInstance();
        conditionCache = new TradeConditionCache();
        KeyValueStore kv = KeyValueStore.createDefault();
        String symbol = "BTC_USDT";
        String savedSymbol = kv.getStringWithDefault("spot_trade_symbol", "BTC_USDT");
        MarketData info = MarketManager.instance.findMarketData(savedSymbol);
        if (info == null) {
            info = MarketManager.instance.findMarketData("BTC_USDT");
            marketInfo = SpotMarketInfo.buildInfo("BTC_USDT");
        } else {
            marketInfo = SpotMarketInfo.buildInfo(savedSymbol);
            symbol = savedSymbol;
        }
        updateMarketInfo(info);
        // emptyCondition is static, so this reset affects every presenter instance that falls back
        // to it.
        emptyCondition.reset(symbol);
    }

    public String getQuoteAsset() {
        return marketInfo.getQuote_asset();
    }

    /** 最新成交价 */
    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        // Ignores ticks for other symbols. The previous price is pushed into marketInfo only when
        // the trade string changes (100.1 then 100.2 gives preTrade 100.1 and trade 100.2), but
        // the view is notified on every matching tick.
        @Override
        public void onCoinData(CoinData data) {
            if (data == null) return;
            if (TextUtils.equals(data.getMapId(), getSymbol())) {
                String trade = data.getTrade();
                if (!TextUtils.equals(lastTrade, trade)) {
                    marketInfo.setPreTrade(lastTrade);
                    marketInfo.setTrade(trade);
                    lastTrade = trade;
                }

                view.onData(0, data);
            }
        }
    };

    public int pageSize = 10;

    /**
     * 查询当前委托
     */
    public void loadOrders() {
        // Logged out, the list is cleared and the total set to 0 without a request. Logged in, the
        // query is skipped unless loadGate reports completed; with filterBySymbol set, only the
        // current market id is queried, at most pageSize (10) orders.
        if (AccountManager.getInstance().isLoggedIn()) {
            loadGate.subscribed = true;
            if (loadGate.completed) {
                loadGate.wrapRequest(tradeRepository.queryOrders(
                        "spot",
                        0,
                        null, filterBySymbol ? marketInfo.getId() : null,
                        pageSize), new TradingTipProvider(this)).subscribe(new BasePresenterObserver(viewModel, 100) {
                    @Override
                    public void onNext(Object result) {
                        TradingOrderResult orderResult = (TradingOrderResult) result;
                        if (orderResult != null) {
                            List<TradingOrderData> orders = orderResult.getItems();
                            if (AppUtils.isListNotEmpty(orders)) {
                                view.showOrders(orders, false);
                                // A page whose prev marker is set means more orders may follow, so
                                // refreshing is posted; otherwise no-more is posted.
                                if (orderResult.getPage() != null && !orderResult.getPage().isPrevNull()) {
                                    tradeViewModel.postRefreshing(true);
                                } else {
                                    tradeViewModel.postNoMore(true);
                                }
                            } else {
                                // An empty list shows the empty state instead of calling
                                // showOrders, but the total and page below are still updated.
                                IViewModel model = SpotTradingPresenter.this.viewModel;
                                if (model != null) {
                                    model.postState(StateData.State.EMPTY, Boolean.TRUE);
                                }
                            }
                            showTotal(orderResult.getTotal());
                            page = orderResult.getPage();
                        }
                    }
                });
            }
        } else {
            view.showOrders(null, false);
            showTotal(0);
        }
    }

    /**
     * Forwards depth pushes only for its symbol, and at most once per more than 400 ms: with
     * lastUpdate at 1000, a push at 1300 (distance 300) is dropped and one at 1401 is published.
     * subscribeDepth sets symbol and resets lastUpdate to 0, so the first push after subscribing
     * always passes.
     */
    public class OrderbookCallback implements SuccessCallback {
        public String symbol;
        public long lastUpdate;

        @Override
        public void onSuccess(Object data) {
            OrderbookResult result = (OrderbookResult) data;
            if (TextUtils.equals(result.getSymbol(), symbol)) {
                long now = System.currentTimeMillis();
                long distance = now - lastUpdate;
                // 限制深度刷新频率
                if (400L < distance) {
                    lastUpdate = now;
                    TradeViewModel model = tradeViewModel;
                    // The LiveData is created on first use; setValue must be called on the main
                    // thread.
                    if (model.orderbook == null) {
                        model.orderbook = new MutableLiveData<>();
                    }
                    model.orderbook.setValue(result);
                }
            }
        }
    }

    /**
     * Fetches the same conditions as loadConditions but hands the result to
     * TradeConditionConsumer; nothing happens when logged out.
     */
    public void subscribeConditions() {
        if (AccountManager.getInstance().isLoggedIn()) {
            tradeRepository.api.fetchOrderCondition(ApiPaths.baseUrl, "spot", getSymbol())
                    .as(bindToLifecycle())
                    .subscribe(new TradeConditionConsumer(this));
        }
    }

    /**
     * Conditions are requested first, then the quote and depth subscriptions use the current
     * symbol. subscribed is set last, so refreshIfNeeded reloads only after start has run.
     */
    public void start() {
        loadConditions();
        view.setPricePrecision(pricePrecision);
        MarketManager.instance.subscribeQuotes(getSymbol(), false, coinListener);
        subscribeDepth();
        loadOrders();
        subscribed = true;
    }

    public boolean subscribed = false;

    /**
     * Reloads conditions once start() has run, or whenever updateAssets is true.
     */
    public void refreshIfNeeded(boolean updateAssets) {
        if (subscribed || updateAssets) {
            loadConditions();
        }
    }

    /**
     * Each failure report on the depth request sends the depth subscription again with the current
     * symbol and precision.
     */
    public NoopListener depthListener = new NoopListener() {
        @Override
        public void onFailure(SocketResult response) {
            subscribeDepth();
        }
    };

    /**
     * Logged in, conditions come from the server. condition is replaced even by a null result, in
     * which case getActiveCondition falls back to emptyCondition, and only non-null results go
     * into the per-symbol cache that changeSymbol reads. Logged out, precisions are copied from
     * local market data into the active condition, which may be the shared static emptyCondition.
     */
    public final void loadConditions() {
        if (AccountManager.getInstance().isLoggedIn()) {
            tradeRepository.api.fetchOrderCondition(ApiPaths.baseUrl, "spot", getSymbol())
                    .as(bindToLifecycle())
                    .subscribe(new BaseErrorSubscriber() {
                        @Override
                        public void onNext(@NonNull Object result) {
                            TradeConditionData data = (TradeConditionData) result;
                            condition = data;
                            view.showCondition(data);
                            String symbol = getSymbol();
                            if (data != null) {
                                conditionCache.tradeConditions.put(symbol, data);
                            }
                        }
                    });
        } else {
            MarketData info = MarketManager.instance.findMarketData(getSymbol());
            if (info != null) {
                // marketInfo is refreshed from local data only when it has nothing usable yet.
                if (!marketInfo.hasAvailableData()) {
                    updateMarketInfo(info);
                }
                getActiveCondition().setPrice_precision(info.getPrice_precision());
                getActiveCondition().setAmount_precision(info.getAmount_precision());
                getActiveCondition().setVolume_precision(info.getVolume_precision());
                view.setPricePrecision(pricePrecision);
            }
        }
    }

    public OrderbookCallback orderbookCallback = new OrderbookCallback();

    /**
     * Does nothing without a socket hub. The depth type combines the pricePrecision field with
     * marketInfo's precision, and the request id is this presenter's hashCode; unsubscribeDepth
     * builds the same type, id and symbol with action unsub.
     */
    public final void subscribeDepth() {
        if (socketHub != null) {
            WsRequest request = socketHub.newRequest();
            request.listener = depthListener;
            request.body.setAction("sub");
            request.body.setType(OrderbookTypes.formatDepth(pricePrecision, getPricePrecision()));
            request.requestId = String.valueOf(hashCode());
            request.body.setSymbol(getSymbol());
            request.isAuth = true;
            OrderbookCallback callback = orderbookCallback;
            callback.symbol = getSymbol();
            callback.lastUpdate = 0L;
            request.sendWithMeta(callback);
        }
    }

    /** 切换币对 */
    public void changeSymbol(MarketData marketInfo) {
        // Null or the already active symbol is ignored. stopMarket runs before updateMarketInfo so
        // the unsubscribe is built from the old symbol and precision.
        if (marketInfo == null || TextUtils.equals(marketInfo.getCode(), getSymbol())) return;
        stopMarket();
        lastTrade = "";
        updateMarketInfo(marketInfo);
        // The new condition comes from the cache filled by loadConditions; without a cached entry,
        // a blank one carrying only the base and quote assets is used. This method does not
        // subscribe to quotes or depth for the new symbol.
        if (this.marketInfo != null) {
            TradeConditionData cached = conditionCache.tradeConditions.get(this.marketInfo.getSymbol());
            if (cached == null) {
                cached = new TradeConditionData();
                cached.setBase_asset(this.marketInfo.getBase_asset());
                cached.setQuote_asset(this.marketInfo.getQuote_asset());
            }
            condition = cached;
        }
        emptyCondition.reset(getSymbol());
        view.showEmpty();
        String code = marketInfo.getCode();
        // The code is stored only when the store is available, and the constructor restores it on
        // the next creation.
        KeyValueStore kv = KeyValueStore.createDefault();
        if (kv.isAvailable()) {
            kv.putString("spot_trade_symbol", code);
        }
    }

    /**
     * Cancels depth first, then the quote listener; used on symbol change and on destroy.
     */
    public final void stopMarket() {
        unsubscribeDepth();
        MarketManager.instance.cancelSubscriptions(false, coinListener);
    }

    public final void unsubscribeDepth() {
        if (socketHub != null) {
            WsRequest request = socketHub.newRequest();
            request.listener = depthListener;
            request.body.setAction("unsub");
            request.body.setType(OrderbookTypes.formatDepth(pricePrecision, getPricePrecision()));
            request.requestId = String.valueOf(hashCode());
            request.body.setSymbol(getSymbol());
            request.isAuth = true;
            request.sendWithMeta(orderbookCallback);
        }
    }

    public void showTotal(int total) {
        if (view != null) {
            view.showTotalCount(total);
        }
    }

    @Override
    public void onDestroyed() {
        stopMarket();
    }

    /**
     * Creates marketInfo if needed and applies info to it; pricePrecision is copied only for
     * non-null info, so a null keeps the previous value.
     */
    public final void updateMarketInfo(MarketData info) {
        if (marketInfo == null) marketInfo = new SpotMarketInfo();
        marketInfo.applyLatestData(info);
        if (info != null) {
            pricePrecision = marketInfo.getPrice_precision();
        }
    }

    public String getBaseAsset() {
        return marketInfo.getBase_asset();
    }

    /**
     * 获取当前币对 BTC_USDT
     */
    public String getSymbol() {
        return marketInfo.getCode();
    }


    public int getPricePrecision() {
        return marketInfo.getPrice_precision();
    }

    /**
     * Never returns null: falls back to the static emptyCondition when no condition is set.
     */
    public TradeConditionData getActiveCondition() {
        return condition != null ? condition : emptyCondition;
    }

    /**
     * Built once from the trade_order_quote string array: entry 0 becomes limit, 1 market (the
     * only one flagged true), 2 stop_orders. Further entries are ignored, and a shorter array
     * yields fewer types.
     */
    public List<QuoteTypeParams> getQuoteTypes() {
        if (quoteTypes == null) {
            String[] types = AppUtils.getStringArray(R.array.trade_order_quote);
            quoteTypes = new ArrayList<>(types.length);
            for (int i = 0, len = types.length; i < len; i++) {
                if (i == 0) {
                    quoteTypes.add(new QuoteTypeParams(
                            "limit", types[i], false, R.string.trade_order_quote_limit));
                } else if (i == 1) {
                    quoteTypes.add(new QuoteTypeParams("market",
                            types[i],
                            true, R.string.trade_order_quote_market));
                } else if (i == 2) {
                    quoteTypes.add(new QuoteTypeParams("stop_orders",
                            types[i],
                            false, R.string.text_trade_triggle));
                }
            }
        }
        return quoteTypes;
    }

    public int getVolumePrecision() {
        return marketInfo.getVolume_precision();
    }

    @Override
    public void onUndo(TradingOrderData entity) {
        // Sends a cancel for the order id. On failure the error is shown and the order is still
        // removed from the view; on success it is removed, a toast is shown, conditions are
        // reloaded and spot subscriptions are renewed.
        tradeRepository.api.cancelOrder(ApiPaths.baseUrl, "spot", entity.getOid())
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver() {
                    @Override
                    public void showError(int errorCode, String msg, Throwable t) {
                        super.showError(errorCode, msg, t);
                        view.removeOrder(entity.getOid());
                    }

                    @Override
                    public void onNext(Object result) {
                        view.removeOrder(entity.getOid());
                        AppUtils.showToast(AppUtils.getString(R.string.text_order_cancel_success));
                        loadConditions();
                        SubscriptionManager.getInstance().resubscribeSpot();
                    }
                });
    }
}
