/*
 * Runs a market details screen and also answers the chart's index-provider queries. The
 * constructor resolves the market from the intent's serialized params and the shared MarketManager
 * cache. loadDetails then requests market info, fetches a K-line series and starts the live
 * subscription through MarketSubscriptionManager. Fetched candles become chart entries posted to
 * MarketDetailsViewModel, after which a websocket "sub" request for the selected period is sent.
 * klineSettings.timeType is shared state: it picks the period to fetch, tags each request, and
 * decides whether a late result is still used.
 */
package com.zentatix.android.market.presenter;

import android.content.Intent;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.contracts.api.swap.data.SwapInfoData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.market.vm.MarketDetailsViewModel;

import app.ui.mvp.DataView;
import app.ui.mvp.BasePresenterObserver;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.details2.KLineIndexSettings;
import app.market.details2.MarketDataConsumer;
import app.market.details2.MarketSubscriptionManager;
import market.kline.api.MarketRepository;
import app.market.kline.view.IndexProvider;
import app.home.chart.CandleData;
import app.market.data.rx.MarketManager;
import app.ws.client.WsRequest;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * As IndexProvider, the answers about start, end, visibility and size come from the current market
 * data, volumePrecision and klineSettings.
 */
public class MarketDetailsPresenter extends RxLifecyclePresenter implements IndexProvider {
    public MarketDetailsView view;
    public MarketDetailsViewModel viewModel;
    public MarketSubscriptionManager chartController;
    public KLineIndexSettings klineSettings;
    /**
     * Number of candles asked for in each fetchKline call made by loadKline.
     */
    public int klineLimit = 500;

    public MarketData marketData;
    public MarketRepository marketRepository;
    public MarketParams params;
    /**
     * Set by setMarketData: scaled through FragmentUtils.toScale for swap markets, 0 for all
     * others.
     */
    public int volumePrecision;
    /**
     * Copied from the cached market found by this market's index code; stays 0 when that market is
     * not cached.
     */
    public int pricePrecision;

    @Override
    public int getStartIndex() {
        // Options markets give 0, swap markets give volumePrecision passed through
        // FragmentUtils.toScale again, and every other market gives 2.
        if (AppUtils.isOptionsCoinViaHelper(marketData)) {
            return 0;
        } else if (AppUtils.isSwapCoinViaHelper(marketData)) {
            return FragmentUtils.toScale(volumePrecision);
        }
        return 2;
    }

    @Override
    public int getEndIndex() {
        return klineSettings.timeType;
    }

    @Override
    public boolean isVisible(int type) {
        // Only type 3 is reported as visible.
        return type == 3;
    }

    @Override
    public void refresh() {
        // The chart subscription is released first, then the full load runs again: market info,
        // K-line fetch and live subscription.
        chartController.release();
        loadDetails();
    }


    @Override
    public KLineIndexSettings getMarketSource() {
        return klineSettings;
    }

    @Override
    public int getSize() {
        return marketData != null ? marketData.getPrice_precision() : 5;//显示5位小数
    }

    /**
     * The context is cast straight to MarketDetailsView, so it must implement it; a missing intent
     * or extra yields an empty MarketParams, and a market absent from MarketManager is built from
     * symbol and market alone.
     */
    public MarketDetailsPresenter(LifecycleContext context, Intent intent) {
        super(context);
        view = (MarketDetailsView) context;
        viewModel = AppBootstrap.presenterViewModels(context).get(MarketDetailsViewModel.class);
        MarketParams data = intent == null ? null : (MarketParams) intent.getSerializableExtra("java_object");
        params = data != null ? data : new MarketParams();
        MarketData cached = MarketManager.instance.findMarketData(params.getSymbol());
        if (cached == null) {
            cached = new MarketData(params.getSymbol(), params.getMarket());
        }
        chartController = new MarketSubscriptionManager(this);
        // Reads the testnet flag from params, which must already be assigned above.
        marketRepository = new MarketRepository(isTestnet());
        setMarketData(cached);

        MarketData index = MarketManager.instance.findMarketData(marketData.getIndex_code());
        if (index != null) {
            pricePrecision = index.getPrice_precision();
        }
        // A null market type falls back to "spot" as in loadDetails; the view is cast to the
        // listener that receives index-setting changes.
        klineSettings = new KLineIndexSettings(marketData.getType() == null ? "spot" : marketData.getType(),
                (KLineIndexSettings.KLineIndexListener) getView());
    }

    public String getMultipleText() {
        // Only swap markets get a multiple text; any other or null market gives null, which
        // loadKline passes on to the entry builder.
        return (marketData != null && AppUtils.isSwapCoinViaHelper(marketData))
                ? FragmentUtils.formatMultiple(marketData.getMultiple()) : null;
    }

    public String getSymbol() {
        return params.getSymbol();
    }

    public boolean isTestnet() {
        return params != null && params.isTestnet();
    }

    /**
     * Whether a request state belongs to the K-line request of the period now selected: loadKline
     * tags its states with the period's time type.
     */
    public boolean isOpenIndexAndSetting(Object stateCode) {
        return stateCode instanceof Integer && (Integer) stateCode == klineSettings.timeType;
    }



    public void loadDetails() {
        MarketRepository repository = marketRepository;
        String marketType = marketData.getType() == null ? "spot" : marketData.getType();
        String symbol = getSymbol();
        repository.api.getMarketInfo(repository.getHost(), marketType, symbol)
                .as(bindToLifecycle())
                .subscribe(new MarketDataConsumer(this));

        // Started right after the info request is issued, not after it completes, so both requests
        // run at the same time.
        loadKline();

        chartController.subscribe();
    }

    public interface MarketDetailsView extends DataView {
        void showCoin(CoinData coin);

        CandleData getKlineAdapter();

        void refreshView();

        void showSwapInfo(SwapInfoData swapInfo);

        void showOptionsInfo(WSOptionsInfo data);

        void showMarketData(MarketData data);
    }

    public void setMarketData(MarketData data) {
        marketData = data;
        // data is dereferenced only when it is a swap market; other markets set volumePrecision to
        // 0 without reading it.
        volumePrecision = AppUtils.isSwapCoinViaHelper(marketData) ? FragmentUtils.toScale(data.getVolume_precision()) : 0;
    }

    public void loadKline() {
        /* 先取消订阅已订阅的数据 */
        chartController.unsubscribeCustom();
        /* 查询数据*/
        int timeType = klineSettings.timeType;
        // A time type of -1 is fetched as period 3, while the observer below is still tagged with
        // the unmapped value.
        if (timeType == -1) {
            timeType = 3;
        }
        MarketRepository repository = marketRepository;
        String symbol = getSymbol();
        repository.fetchKline(symbol, timeType, klineLimit)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver(super.viewModel, klineSettings.timeType) {
                    @Override
                    public void onNext(Object o) {
                        List series = (List) o;
                        // ignore results of a period that is no longer selected
                        if (klineSettings.timeType == stateCode) {
                            if (AppUtils.isListNotEmpty(series)) {
                                ArrayList<CandleData> data = new ArrayList<>(series.size());
                                String multipleText = getMultipleText();

                                // Walks from the last element to the first, so the chart list is
                                // reversed: results r0, r1, r2 become r2, r1, r0.
                                for (int i = series.size(); --i >= 0; ) {
                                    KlineResult chart = (KlineResult) series.get(i);
                                    CandleData entity = AppUtils.buildKlineEntryMillisFromSeries(chart, multipleText, klineSettings);
                                    data.add(entity);
                                }

                                MarketDetailsPresenter.this.viewModel.setKLineData(new KLineData(klineSettings.timeType, data));
                            } else {

                                // An empty or null series posts null rather than an empty
                                // KLineData.
                                MarketDetailsPresenter.this.viewModel.setKLineData(null);
                            }

                            //k线全部初始化完成后订阅
                            MarketSubscriptionManager manager = chartController;
                            KLineIndexSettings settings = klineSettings;
                            // The subscription type is the label of the period in settings.periods
                            // indexed by the current timeType.
                            manager.subscriptionType = settings.periods.get(settings.timeType).label;
                            // The socket client's request object is filled in place (listener,
                            // "sub" action, period type, subscriber id, symbol) and then sent with
                            // the manager's K-line callback as receiver.
                            WsRequest request = manager.socketClient.getSourceB();
                            request.listener = manager.reconnectListener;
                            request.body.setAction("sub");
                            request.body.setType(manager.subscriptionType);
                            request.requestId = manager.getSubscriberId();
                            request.body.setSymbol(manager.getSymbol());
                            request.deliver(manager.klineCallback);
                        }
                    }
                });
    }

}
