/*
 * Drives the main bull/bear screen for one current symbol. The presenter starts with a default BTC
 * symbol and asks SymbolManager for the symbol list, which is handed to PresenterSymbolObserver.
 * loadKline fills MarketDetailsViewModel with chart entries for the index code and then subscribes
 * to one-minute klines over the websocket. loadOrders and loadMoreOrder page through pending
 * positions, using the previous-page link kept in pageInfo. fetchOrderCondition stores its result
 * in the host-scoped CalreRexViewModel. switchSymbol tears down the quote subscription, swaps the
 * symbol and reruns these loads in order; onDestroyed only unsubscribes quotes.
 */
package com.zentatix.android.derivatives.bullbear.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderConditionData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderResult;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.market.vm.MarketDetailsViewModel;

import app.network.ApiPaths;
import app.account.manager.AccountManager;
import app.home.chart.CandleData;
import app.home.chart.ChartDataSet;
import f.d.a.l.datetime.DateFormats;
import app.common.util.AppUtils;
import calrerex.api.ApiHolder;
import calrerex.subscriber.CalreRexSubscriptionManager;
import calrerex.subscriber.PresenterSymbolObserver;
import calrerex.symbol.SymbolManager;
import app.calrerex.detail.ui.CalreRexDetailHolder;
import app.launch.AppBootstrap;
import app.market.kline.index.KlineConstants;
import app.market.kline.index.TimeLabel;
import market.kline.api.MarketRepository;
import app.ws.client.WsRequest;
import f.d.a.context.LifecycleContext;
import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Main bull/bear presenter; the host must implement CalreRexView. It owns the quote and kline
 * subscriptions and the order paging state.
 */
public class CalreRexPresenter extends RxLifecyclePresenter {

    /**
     * Websocket subscriptions for the current symbol; unsubscribed on destroy and before every
     * symbol switch.
     */
    public final CalreRexSubscriptionManager quoteSubscriber;
    /**
     * Turns each kline result into a chart entry; every candle in loadKline goes through it.
     */
    public final TimeLabel klineFetcher;
    public CalreRexView view;

    public ApiHolder orderRepository;
    /**
     * Page info from the last order response; its previous link drives loadMoreOrder. It is null
     * until a load returns, and a null response leaves it as it was.
     */
    public PageInfo pageInfo;
    /**
     * Kline加载专用类
     */
    public final MarketRepository klineLoader;

    /**
     * Current symbol, read by every code getter; the constructor sets a default and switchSymbol
     * only assigns non-null values.
     */
    public CalreRexSymbolData symbol;
    /** The symbol code a route asked for, shown once the symbol list has loaded. */
    public String routeSymbol;
    /**
     * Shared with any other presenter on the same host, because it is taken from the host-scoped
     * provider.
     */
    public CalreRexViewModel viewModel3;
    /**
     * Receives the converted kline list that the chart reads.
     */
    public final MarketDetailsViewModel marketViewModel;
    public int pageSize = 10;
    /**
     * true - 展示默认当前货币对加载的订单，false - 展示所有订单。初始化为false，展示所有订单。
     */
    public boolean filterBySymbol = false;

    public CalreRexPresenter(LifecycleContext host) {
        super(host);
        int defaultType = KlineConstants.defaultType;
        SimpleDateFormat timeFormat = DateFormats.timeOnly;
        // Arguments are the kline kind, the "kline-1min" type, 60000 ms (one minute) and a
        // time-only format.
        klineFetcher = new TimeLabel(
                3,
                "kline-1min",
                60000L,
                timeFormat
        );
        // The host must implement CalreRexView, or construction throws a ClassCastException.
        view = (CalreRexView) host;
        orderRepository = new ApiHolder();
        viewModel3 = AppBootstrap.viewModelProviderForOwner(host).get(CalreRexViewModel.class);
        // Created after view, orderRepository and viewModel3 are set, since it receives this
        // presenter.
        quoteSubscriber = new CalreRexSubscriptionManager(this);

        klineLoader = new MarketRepository(false);
        marketViewModel = AppBootstrap.viewModelProviderForOwner(host).get(MarketDetailsViewModel.class);
        // A placeholder symbol so the getters work before the symbol list arrives.
        this.symbol = CalreRexSymbolData.buildEntityByCode("BTC-4H", "BTC_INDEX");
        // Runs last, so the symbol, view and view models are all set before the observer can get
        // data.
        SymbolManager.getInstance().loadSymbols(
                (LifecycleContext) getHost(), new PresenterSymbolObserver(this), false
        );
    }

    /**
     * 获取当前货币对的价格精度
     */
    public int getPricePrecision() {
        return symbol.getPrice_precision();
    }

    @Override
    public void onDestroyed() {
        // Only the quote subscription is released here; the kline and condition requests are bound
        // to the lifecycle through bindToLifecycle.
        quoteSubscriber.unsubscribe();
    }

    /**
     * 获取当前货币对的代码
     */
    public String getSymbolCode() {
        return symbol.getCode();
    }

    /**
     * 获取当前货币对的指数代码
     */
    public String getIndexCode() {
        return symbol.getIndex_code();
    }

    public void fetchOrderCondition() {
        if (AccountManager.getInstance().isLoggedIn()) {
            // bindToLifecycle stops the result from arriving after the host is destroyed; a
            // logged-out user sends no request.
            orderRepository.api.getOrderCondition(ApiPaths.BASE_URL, getSymbolCode())
                    .as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver() {
                            @Override
                            public void onNext(@NonNull Object o) {
                                CalreRexOrderConditionData condition = (CalreRexOrderConditionData) o;
                                CalreRexViewModel viewModel = viewModel3;
                                // The LiveData is created on the first result; setValue, unlike
                                // postValue, must run on the main thread.
                                if (viewModel.orderConditionData == null) {
                                    viewModel.orderConditionData = new MutableLiveData<>();
                                }
                                viewModel.orderConditionData.setValue(condition);
                                // Tags the order panel with the code that is current when the
                                // condition arrives.
                                view.getOrderPanel().symbolId = getSymbolCode();
                            }
                    });
        }
    }

    /**
     * 加载Kline
     */
    public void loadKline() {
        klineLoader.fetchKline(
                getIndexCode(),
                3,
                500
        ).as(bindToLifecycle()).subscribe(new BasePresenterObserver(viewModel, 3) {
            @Override
            public void showError(int code, String message, Throwable e) {
                super.showError(code, message, e);
            }

            @Override
            public void onNext(Object o) {
                List list = (List) o;
                if (AppUtils.isListNotEmpty(list)) {
                    final List<CandleData> data = new ArrayList<>(list.size());
                    // 乘数
                    String unit = symbol.getMultiplier();
                    // Walks the response from its last item to its first, so [c0, c1, c2] becomes
                    // [c2, c1, c0] in the chart data.
                    for (int i = list.size(); --i >= 0; ) {
                        data.add(AppUtils.buildKlineEntryMillis((KlineResult) list.get(i), unit, klineFetcher));
                    }
                    marketViewModel.setKLineData(new KLineData(3, data));
                } else {
                    // A null or empty list sets null kline data, which empties the chart.
                    marketViewModel.setKLineData(null);
                }

                // 订阅1分钟K线
                CalreRexSubscriptionManager subscriptionManager = quoteSubscriber;
                // The subscription is sent even when the list was empty; infoType is set first
                // because the request type is read back from it.
                subscriptionManager.infoType = "kline-1min";
                WsRequest request = subscriptionManager.socket.newRequest();
                // Of the subscriptions shown, only this kline request carries the manager's
                // reconnect listener.
                request.listener = subscriptionManager.reconnectListener;
                request.body.setAction("sub");
                String type = subscriptionManager.infoType;
                request.body.setType(type);
                request.requestId = subscriptionManager.getSubscriberId();
                String indexCode = subscriptionManager.presenter.getIndexCode();
                request.body.setSymbol(indexCode);
                // Kline pushes go to klineSubscriber, keyed by the current index code.
                request.send(subscriptionManager.klineSubscriber);
            }
        });
    }

    /**
     * 加载订单
     */
    public void loadOrders(String symbolId) {
        if (AccountManager.getInstance().isLoggedIn()) {
            orderRepository.api.getPendingPositions(
                    ApiPaths.BASE_URL,
                    filterBySymbol ? symbolId : "",
                    pageSize
            ).subscribe(new BasePresenterObserver(viewModel, 100) {
                @Override
                public void onNext(Object o) {
                    CalreRexOrderResult result = (CalreRexOrderResult) o;
                    if (null != result && AppUtils.isListNotEmpty(result.getItems())) {
                        // false marks a fresh first page, unlike the true of the appended pages in
                        // loadMoreOrder.
                        view.showOrders(result.getItems(), false);
                        // A non-null previous link means older orders exist, so refreshing is
                        // posted; otherwise no-more is posted.
                        if (null != result.getPage() && !result.getPage().isPrevNull()) {
                            viewModel3.postRefreshing(true);
                        } else {
                            viewModel3.postNoMore(true);
                        }
                    } else {
                        // An empty result sets loading and shows a null list, which clears the
                        // view's orders.
                        viewModel3.setLoading(true);
                        view.showOrders(null, false);
                    }
                    // The page is replaced even when its items are empty; only a null result keeps
                    // the old page.
                    pageInfo = null != result ? result.getPage() : pageInfo;
                }

            });
        }
    }

    /**
     * Next (older) page of the order list, from the page link of the last load; appended to the
     * list.
     */
    public void loadMoreOrder() {
        // No request is made unless the user is logged in and the last page has a previous link.
        if (AccountManager.getInstance().isLoggedIn() && pageInfo != null && !pageInfo.isPrevNull()) {
            // Requests the previous-page URL as given, so the filter and size of the first request
            // carry over through that link.
            orderRepository.api.fetchUrl(pageInfo.getPrev()).subscribe(new BasePresenterObserver(viewModel, 100) {
                @Override
                public void onNext(Object o) {
                    CalreRexOrderResult result = (CalreRexOrderResult) o;
                    if (null != result && AppUtils.isListNotEmpty(result.getItems())) {
                        view.showOrders(result.getItems(), true);
                        if (null != result.getPage() && !result.getPage().isPrevNull()) {
                            viewModel3.postRefreshing(true);
                        } else {
                            viewModel3.postNoMore(true);
                        }
                    } else {
                        // An empty page ends paging even when a previous link might still exist.
                        viewModel3.postNoMore(true);
                    }
                    pageInfo = null != result ? result.getPage() : pageInfo;
                }
            });
        }
    }

    /**
     * 切换货币对的接口
     */
    public boolean switchSymbol(CalreRexSymbolData symbol) {
        // A null symbol, or one with the current code, changes nothing and returns false;
        // TextUtils.equals also treats two null codes as equal.
        if (symbol != null && !TextUtils.equals(symbol.getCode(), getSymbolCode())) {
            // Runs while the old symbol is still current, so anything read through the presenter
            // on the way out is the old code, and subscribe below sees the new one.
            quoteSubscriber.unsubscribe();
            this.symbol = symbol;
            // The chart is cleared before the new kline arrives, so no old candles show under the
            // new symbol.
            view.resetChart();
            quoteSubscriber.subscribe();
            loadKline();
            // 刷新订单
            loadOrders(getSymbolCode());
            fetchOrderCondition();
            return true;
        }
        return false;
    }

    public interface CalreRexView extends LifecycleContext {

        ChartDataSet getKlineSource();

        void showOrders(List<CalreRexOrderData> orders, boolean hasMore);

        void resetChart();

        /**
         * Used by fetchOrderCondition to tag the panel with the symbol code.
         */
        CalreRexDetailHolder getOrderPanel();
    }
}
