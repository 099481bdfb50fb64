/*
 * Shares the selected contract's MarketData as observable data; the field is null until a caller
 * assigns it.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.MarketData;

public class OptionsSwitchViewModel extends ViewModel {

    /**
     * 合约信息
     */
    public MutableLiveData<MarketData> marketData;
}
