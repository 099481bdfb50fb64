package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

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

    public interface TestnetTradingView extends LifecycleContext {
        void showTestnetNotice();
    }
}
