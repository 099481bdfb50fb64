/*
 * ViewModel with one public LiveData for the selected MarketData. The field has no initialiser, so
 * it must be assigned before anyone observes it.
 */
package com.zentatix.android.market.api2.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.MarketData;

public class TradingPairSwitchViewModel extends ViewModel {

    public MutableLiveData<MarketData> selectedTradingPair;
}
