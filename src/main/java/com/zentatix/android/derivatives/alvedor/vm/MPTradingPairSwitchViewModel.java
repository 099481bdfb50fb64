/*
 * Holds the trading pair chosen for a switch in a public live data field that screens can observe;
 * the field starts null, so something must assign it before anyone observes it.
 */
package com.zentatix.android.derivatives.alvedor.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;

/**
 * The trading pair picked in the AlveDor switch dialog, observed by the AlveDor screen.
 */
public class MPTradingPairSwitchViewModel extends ViewModel {

    public MutableLiveData<AlveDorSymbolData> switchSymbol;
}
