/*
 * Shares the chosen MarketData through one observable field, which callers must create before they
 * observe or set it.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.MarketData;

/**
 * Switch symbol view model;
 */
public class SwapSwitchSymbolViewModel extends ViewModel {

    public MutableLiveData<MarketData> marketData;
}
