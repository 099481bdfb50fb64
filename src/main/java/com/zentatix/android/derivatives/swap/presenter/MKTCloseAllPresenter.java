/*
 * Keeps a position's option data, a SwapApiClient for the given testnet flag, and the contract
 * multiple that MarketManager returns for the option's code.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.market.api2.data.MarketData;

import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.swap.api.SwapApiClient;

public class MKTCloseAllPresenter extends RxLifecyclePresenter {
    public SwapApiClient repository;

    public SwapOPTData optData;
    public String multiple;
    public boolean testnet;

    public MKTCloseAllPresenter(LifecycleContext context, SwapOPTData optData, boolean testnet) {
        super(context);
        this.testnet = testnet;
        repository = new SwapApiClient(testnet);
        this.optData = optData;
        // When the option data is null or no market matches the code, multiple stays null, so
        // callers must handle a missing value.
        if (this.optData != null) {
            MarketData marketData = MarketManager.getInstance().findMarketData(this.optData.getCode());
            if (marketData != null) {
                multiple = marketData.getMultiple();
            }
        }
    }

}
