package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.swap.order.ui.MarketGroupsObserver;
import market.kline.api.MarketRepository;
import f.d.a.context.LifecycleContext;

/**
 * Presenter for the testnet trading screen. The host must implement TestnetTradingView.
 */
public class SwapTestnetTradingPresenter extends RxLifecyclePresenter {
    public TestnetTradingView view;
    public MarketRepository tradingCache = new MarketRepository(true);

    public SwapTestnetTradingPresenter(LifecycleContext host) {
        super(host);
        this.view = (TestnetTradingView) host;
    }

    /** Loads the testnet contracts from the testnet host into the transaction cache; the view hears of them once cached. */
    public void loadMarkets() {
        tradingCache.fetchCategories("swap", null, null, null).as(bindToLifecycle())
                .subscribe(new MarketGroupsObserver(this, viewModel, 0));
    }

    public interface TestnetTradingView extends LifecycleContext {
        void showTestnetNotice();
    }
}
