/*
 * Holds the picked market as LiveData, so an observer gets the latest pick after a rebuild.
 */
package com.zentatix.android.market.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.MarketData;

/**
 * The market picked in the index switch dialog, observed by the index details screen.
 */
public class SwapIndexSwitchViewModel extends ViewModel {

    public MutableLiveData<MarketData> switchData;
}
