/*
 * Holds the display values for an options help-document dialog built from one MarketInfo. The
 * constructor copies the strike price and price precision from it, falling back to defaults when
 * it is null. It also points two MarketData fields at the same object. isCall and isDirectionUp
 * report the option's direction, which is false when there is no MarketInfo.
 */
package com.zentatix.android.derivatives.options.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.data.MarketInfo;
import com.zentatix.android.derivatives.options.vm.OptionsDocViewModel;
import com.zentatix.android.market.api2.data.MarketData;

import app.options.data.OptionsRepository;
import f.d.a.context.LifecycleContext;
import app.core.base.viewmodel.BaseViewModelProviders;

public class OptionsHelpDocDialogPresenter extends RxLifecyclePresenter {
    public MarketInfo marketInfo;
    public String title;
    /**
     * These string fields start at "0" so the dialog has a value to show; the constructor sets
     * only strikePrice among them.
     */
    public String openInterest = "0";
    public String volume = "0";
    public String strikePrice = "0";
    public String lastPrice = "0";
    public String changeRate = "0";
    public OptionsDocViewModel docViewModel;
    public OptionsRepository dataModel;
    /** The option itself: multiple and quote asset for the contract amount, trade for the hint. */
    public MarketData optionsInfo;
    /**
     * This field refers to the same object as marketInfo and optionsInfo.
     */
    public MarketData coinData;
    /**
     * Stays 2 when marketInfo is null.
     */
    public int pricePrecision = 2;
    /** Worked example of the doc: one and two price jumps beyond the strike. */
    public String contractAmount = "0";
    public String priceJump = "0";
    public String priceJumpRate = "0";
    public String firstPrice = "0";
    public String secondPrice = "0";

    public OptionsHelpDocDialogPresenter(LifecycleContext lifecycleContext, MarketInfo marketInfo) {
        super(lifecycleContext);
        this.marketInfo = marketInfo;
        this.dataModel = new OptionsRepository();
        this.docViewModel = BaseViewModelProviders.viewModelProviderForOwner(lifecycleContext)
            .get(OptionsDocViewModel.class);
        // A null MarketInfo gives a strike price of "0".
        this.strikePrice = marketInfo != null ? marketInfo.getStrike_price() : "0";
        // The assignment compiles because MarketInfo is a MarketData, so all three fields share
        // one object and a change made through one is seen through the others.
        this.optionsInfo = marketInfo;
        this.coinData = marketInfo;
        if (marketInfo != null) {
            pricePrecision = marketInfo.getPrice_precision();
        }
    }

    /** A call is the bullish (direction up) option. */
    public boolean isCall() {
        return isDirectionUp();
    }

    public boolean isDirectionUp() {
        // A null marketInfo counts as not up, so isCall also returns false.
        return marketInfo != null ? marketInfo.isDirectionUp() : false;
    }
}
