/*
 * Groups LiveData holders for symbol, quote, coin, a flag, order condition, position quantity and
 * Volume24 data on top of ListViewModel.
 */
package com.zentatix.android.derivatives.bullbear.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderConditionData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexPosQtyData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexVolume24Data;
import com.zentatix.android.market.api2.data.CoinData;

public class CalreRexViewModel extends ListViewModel {

    /**
     * None of these holders is initialised here, so each stays null until something assigns it;
     * observe or post only after that.
     */
    public MutableLiveData<CalreRexSymbolData> symbolData;
    public MutableLiveData<CalreRexQuoteData> quoteData;
    public MutableLiveData<CoinData> coinData;
    public MutableLiveData<Boolean> flag;
    public MutableLiveData<CalreRexOrderConditionData> orderConditionData;
    public MutableLiveData<CalreRexPosQtyData> posQtyData;
    public MutableLiveData<CalreRexVolume24Data> volume24Data;

}
