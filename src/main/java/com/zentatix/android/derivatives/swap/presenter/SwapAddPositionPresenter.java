/*
 * Drives a screen for adding to a position. The constructor replaces missing order params with a
 * limit increase_position swap order, forces new_open_pos to 0, and takes the multiple and the
 * price and volume precisions from MarketManager before building a volume format pattern. The
 * presenter is the SearchController's listener: createSearch builds the open-condition request for
 * the current price, and onResult formats the supposed open volume with the multiple and passes
 * it, with the margin, to the view. onCreated restarts the search subscription, and onDestroyed
 * disposes the controller and cancels the coin subscription for coinListener.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.SearchController;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class SwapAddPositionPresenter extends RxLifecyclePresenter implements SearchController.SearchListener {
    public SwapAddPositionView view;
    public SwapPlaceOrderParams orderParams;
    public SwapApiClient repository;
    public SwapOpenConditionData openCondition;
    public SwapOpenConditionData defaultOpenCondition = new SwapOpenConditionData();

    public SearchController tickerPoller;
    /**
     * Stays "0" when MarketManager has no data for the symbol, which makes formatted volumes use
     * that value.
     */
    public String multiple = "0";
    public String price;
    public String volumeFormat;
    public int volumePrecision = 3;
    public int pricePrecision = 2;

    public SwapAddPositionPresenter(LifecycleContext context, SwapPlaceOrderParams orderParams) {
        super(context);
        this.orderParams = orderParams;
        if (this.orderParams == null) {
            this.orderParams = new SwapPlaceOrderParams("swap", "increase_position", "limit");
        }

        // Set before anything else, so passed-in params also carry new_open_pos 0 on every request
        // from this screen.
        this.orderParams.setNew_open_pos(0);
        this.price = this.orderParams.getPrice();
        view = (SwapAddPositionView) context;
        repository = new SwapApiClient(this.orderParams.isTestnet());
        MarketData marketData = MarketManager.getInstance().findMarketData(this.orderParams.getSymbol());
        if (marketData != null) {
            multiple = marketData.getMultiple();
            pricePrecision = marketData.getPrice_precision();
            volumePrecision = marketData.getVolume_precision();
        }
        // Built after the market lookup so it uses the market's volume precision, or the default 3
        // when no market was found.
        volumeFormat = NumberUtil.createNinePattern(6, volumePrecision);

        // The controller is given this presenter, so it reports back through createSearch and
        // onResult.
        tickerPoller = new SearchController(this);
    }

    public String getUnderlyingAsset() {
        return orderParams != null ? orderParams.getUnderlyingAsset() : "";
    }

    public boolean isMarket() {
        return orderParams.isMarket();
    }


    public interface SwapAddPositionView extends LifecycleContext {

        void onOrderSubmitted();

        void showOpenCondition(String openVolume, String margin);

    }

    @Override
    public void onResult(Object result) {
        // Any other result clears openCondition but leaves the view unchanged, so the figures last
        // shown remain on screen.
        if (result instanceof SwapOpenConditionData) {
            openCondition = (SwapOpenConditionData) result;
            view.showOpenCondition(SwapUiUtils.formatVolume(openCondition.getSupposed_open_volume(), multiple), openCondition.getSupposed_margin_volume());
        } else {
            openCondition = null;
        }
    }

    @Override
    public ObservableSource<?> createSearch(String keyword) {
        // getOpenCondition receives the return value of setPrice; for market orders the price is
        // set to null and the keyword is ignored.
        return repository.getOpenCondition(orderParams.setPrice(isMarket() ? null : keyword));
    }

    @Override
    public void onDestroyed() {
        tickerPoller.dispose();
        // Cancels using the same coinListener instance and the order's testnet flag.
        MarketManager.getInstance().cancelSubscriptions(orderParams.isTestnet(), coinListener);
    }

    @Override
    public void onCreated() {
        // 先取消上一次的订阅再重新订阅
        Disposable disposable = tickerPoller.searchDisposable;
        // Any live subscription is disposed first so that repeated onCreated calls do not leave
        // two searches running.
        if (disposable != null && !disposable.isDisposed()) {
            tickerPoller.searchDisposable.dispose();
        }
        tickerPoller.subscribeSearch();
    }


    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override
        public void onCoinData(CoinData data) {
            // Only ticks whose map id equals the order symbol update price; if orderParams is null
            // the comparison is against null.
            if (data != null && TextUtils.equals(data.getMapId(), orderParams != null ? orderParams.getSymbol() : null)) {
                price = data.getTrade();
            }
        }
    };
}
