/*
 * Drives the swap index details screen. It resolves the market from the launching Intent, loads
 * market info over REST and candles for either the mark-price series or the index series, then
 * subscribes to live quotes and kline pushes through a KLineSubscriber. The context passed in must
 * implement DetailsView, because it is cast to it. setMarketData keeps volumePrecision in step
 * with the current market. switchSymbol swaps the market and params and closes the helper, but
 * fetching again needs a later loadData or refresh. Each kline response is tagged with the period
 * that was selected when it was requested, and it is dropped if the period has changed since.
 */
package com.zentatix.android.market.swap.presenter;

import android.content.Intent;
import android.text.TextUtils;

import app.util3.FragmentUtils;

import app.common.util.AppUtils;
import app.home.chart.CandleData;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.details2.KLineIndexSettings;
import app.market.kline.view.IndexProvider;
import app.swap.details.presenter.KLineSubscriber;
import app.swap.details.presenter.MarketDataConsumer;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.DataView;
import app.ws.client.WsRequest;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.market.vm.MarketDetailsViewModel;

import f.d.a.context.LifecycleContext;
import market.kline.api.MarketRepository;

import java.util.ArrayList;
import java.util.List;

public class SwapIndexDetailsPresenter extends RxLifecyclePresenter implements IndexProvider {

    public interface DetailsView extends DataView {

        CandleData getKLineData();

        void hideLoading();

        void showLoading();
    }

    public MarketData marketData;
    public MarketParams params;
    public MarketRepository repository;
    public MarketDetailsViewModel viewModel;
    public DetailsView view;
    /**
     * 0 makes getKlineKey pick the mark-price series, and any other value picks the index code.
     */
    public int priceType = 0;
    public KLineSubscriber helper;
    public KLineIndexSettings kline;
    /**
     * Holds the normalized volume precision for swap markets and 0 for every other market; only
     * setMarketData writes it.
     */
    public int volumePrecision;
    /**
     * Sets how many candles each fetchKline call asks for.
     */
    public int klineLimit = 500;

    /**
     * Params come from the "java_object" extra; when the Intent is null or the extra is missing,
     * an empty MarketParams is used so that getSymbol never sees null params.
     */
    public SwapIndexDetailsPresenter(LifecycleContext context, Intent data) {
        super(context);

        view = (DetailsView) context;
        viewModel = AppBootstrap.viewModelProviderForOwner(context).get(MarketDetailsViewModel.class);

        if (null != data) {
            params = (MarketParams) data.getSerializableExtra("java_object");
        }

        if (null == params) {
            params = new MarketParams();
        }

        // Prefers the cached market for the symbol; when none is cached it builds a minimal
        // MarketData from the params' symbol and market.
        MarketData marketData = MarketManager.instance.findMarketData(params.getSymbol());
        if (marketData == null) {
            marketData = new MarketData(params.getSymbol(), params.getMarket());
        }

        // The helper and repository are created here, before setMarketData and kline, and every
        // later load goes through them.
        helper = new KLineSubscriber(this);
        repository = new MarketRepository(params != null ? params.isTestnet() : false);
        setMarketData(marketData);

        MarketData indexMarketData = MarketManager.instance.findMarketData(this.marketData.getIndex_code());
        if (indexMarketData != null) {
            indexMarketData.getPrice_precision();
        }
        // A market with no type falls back to "swap", the same default that loadData uses;
        // getView() must implement KLineIndexListener.
        kline = new KLineIndexSettings(this.marketData.getType() == null ? "swap" : this.marketData.getType(), (KLineIndexSettings.KLineIndexListener) getView());
    }

    public void switchSymbol(MarketData marketData, boolean force) {
        // Returns early for null or for the symbol already shown, unless force is set; with force
        // true, the same symbol still closes the helper and resets the params.
        if (marketData == null || (TextUtils.equals(marketData.getCode(), getSymbol()) && !force)) {
            return;
        }
        helper.close();

        setMarketData(marketData);
        params = new MarketParams(marketData.getCode());
    }

    public void setMarketData(MarketData data) {
        marketData = data;
        // Example: for a swap market the precision passes through
        // FragmentUtils.normalizePrecision, while a non-swap market always gets 0.
        volumePrecision = AppUtils.isSwapCoinViaHelper(data) ? FragmentUtils.normalizePrecision(data.getVolume_precision()) : 0;
    }

    @Override
    public int getStartIndex() {
        MarketData marketData = this.marketData;
        if (AppUtils.isOptionsCoinViaHelper(marketData)) return 0;
        if (AppUtils.isSwapCoinViaHelper(marketData)) return FragmentUtils.normalizePrecision(volumePrecision);
        return 2;
    }

    @Override
    public int getEndIndex() {
        // Returns the period currently selected in the kline settings.
        return kline.timeType;
    }

    @Override
    public boolean isVisible(int type) {
        return type == 3;
    }

    @Override
    public void refresh() {
        // Closes the helper first so that old subscriptions end before loadData opens new ones.
        helper.close();
        loadData();
    }

    @Override
    public KLineIndexSettings getMarketSource() {
        return kline;
    }

    @Override
    public int getSize() {
        MarketData marketData = this.marketData;
        // Falls back to 5 when no market is set.
        return marketData != null ? marketData.getPrice_precision() : 5;
    }

    // Mark price uses the "<symbol>_MP" series, otherwise the index code is used.
    public String getKlineKey() {
        boolean isMarkPrice = priceType == 0;
        // Example: for symbol "BTCUSD" with priceType 0 the key is "BTCUSD_MP".
        return isMarkPrice ? String.format("%1$s_%2$s", getSymbol(), "MP") : marketData.getIndex_code();
    }

    public String getMultipleText() {
        MarketData marketData = this.marketData;
        // Returns null for non-swap markets, and that null is passed on as the multiple text when
        // candles are built.
        return marketData != null && AppUtils.isSwapCoinViaHelper(marketData) ? FragmentUtils.formatMultiple(this.marketData.getMultiple()) : null;
    }

    public String getSymbol() {
        return params.getSymbol();
    }

    public void loadData() {
        // Uses the same "swap" default as the constructor when the market type is missing; the
        // result goes to MarketDataConsumer for as long as the lifecycle binding allows.
        repository.api.getMarketInfo(repository.getHost(), marketData.getType() == null ? "swap" : marketData.getType(), getSymbol())
                .as(bindToLifecycle())
                .subscribe(new MarketDataConsumer(this));

        loadKline();

        MarketManager.instance.subscribeQuotes(helper.symbol(), helper.isTestnet(), helper.coinListener);
    }

    /**
     * Resubscribes quotes and reloads candles without fetching market info again.
     */
    public void refresh2() {
        MarketManager.instance.subscribeQuotes(helper.symbol(), helper.isTestnet(), helper.coinListener);
        loadKline();
    }

    public void loadKline() {
        // Stops the previous kline stream before starting a new request.
        helper.unsubscribe();

        int timeType = kline.timeType;
        // -1 is replaced by 3 only for the request; the observer is still tagged with the raw
        // kline.timeType.
        if (timeType == -1) timeType = 3;

        repository.fetchKline(getKlineKey(), timeType, klineLimit)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<List<KlineResult>>(super.viewModel, kline.timeType) {
                    @Override
                    public void onNext(List<KlineResult> list) {
                        // Ignore responses for a period that is no longer selected.
                        if (kline.timeType != stateCode) return;

                        if (AppUtils.isListNotEmpty(list)) {
                            List<CandleData> datas = new ArrayList<>(list.size());
                            String multipleText = getMultipleText();
                            // Walks the list from its last entry to its first, so the entries are
                            // added in reverse order; for example, a list of 3 is added as items
                            // 2, 1, 0.
                            for (int i = list.size(); --i >= 0; ) {
                                datas.add(AppUtils.buildKlineEntryMillisFromSeries(list.get(i), multipleText, kline));
                            }
                            // The data is tagged with the current period; an empty or null
                            // response publishes null instead.
                            SwapIndexDetailsPresenter.this.viewModel.setKLineData(new KLineData(kline.timeType, datas));
                        } else {
                            SwapIndexDetailsPresenter.this.viewModel.setKLineData(null);
                        }

                        // After publishing, a websocket "sub" request is sent for the period's
                        // label, the symbol and the subscriber id, with updates delivered to
                        // helper.klineCallback.
                        helper.klineType = kline.periods.get(kline.timeType).label;
                        WsRequest request = helper.client.getSourceB();
                        request.listener = helper.dataListener;
                        request.body.setAction("sub");
                        request.body.setType(helper.klineType);
                        request.requestId = helper.subscriberId();
                        request.body.setSymbol(helper.symbol());
                        request.deliver(helper.klineCallback);
                    }
                });
    }

}
