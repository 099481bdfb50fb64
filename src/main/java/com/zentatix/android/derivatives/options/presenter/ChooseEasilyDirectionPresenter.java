/*
 * Connects live coin quotes for one market to a QuotesViewModel. The constructor derives a market
 * key from the router's sub-group and reads the price precision from MarketManager's cached market
 * data. When coinListener is registered, it passes on only the updates for that key. onDestroyed
 * removes it from MarketManager.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.view.CoinListenerAdapter;
import app.common.util.AppUtils;
import app.core.base.viewmodel.BaseViewModelProviders;

public class ChooseEasilyDirectionPresenter extends RxLifecyclePresenter {
    /**
     * The key used both to find cached market data and to filter incoming coin updates.
     */
    public String mapId;
    public MarketGroupRouter groupRouter;
    public QuotesViewModel quotesViewModel;
    /**
     * Stays 2 when MarketManager has no market data for mapId.
     */
    public int pricePrecision = 2;
    public boolean enabled;

    public ChooseEasilyDirectionPresenter(LifecycleContext lifecycleContext, MarketGroupRouter groupRouter,
        boolean enabled) {
        super(lifecycleContext);
        this.groupRouter = groupRouter;
        this.enabled = enabled;
        // With no router, the key is built from an empty sub-group.
        String subGroup = groupRouter != null ? groupRouter.subGroup : "";
        mapId = AppUtils.buildIndexName(subGroup);
        // The view model is scoped to the owner, so other components on the same owner see the
        // coin data set here.
        quotesViewModel = BaseViewModelProviders.viewModelProviderForOwner(lifecycleContext).get(QuotesViewModel.class);
        MarketData marketData = MarketManager.instance.findMarketData(mapId);
        if (marketData != null) {
            pricePrecision = marketData.getPrice_precision();
        }
    }

    @Override
    public void onDestroyed() {
        // Unregisters coinListener, so no updates reach the view model after the presenter is
        // destroyed.
        MarketManager.instance.cancelSubscriptions(false, coinListener);
    }

    public CoinListenerAdapter coinListener = new CoinListenerAdapter() {
        @Override public void onCoinData(CoinData coinData) {
            // TextUtils.equals accepts nulls; updates for any other market are dropped.
            if (coinData != null && TextUtils.equals(coinData.getMapId(), mapId)) {
                quotesViewModel.setCoinData(coinData);
            }
        }
    };
}
