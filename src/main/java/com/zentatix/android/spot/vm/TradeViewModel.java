/*
 * Extends the shared list view model with two public live-data fields, an OrderbookResult and a
 * string, both null until a caller assigns them.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.market.api2.data.OrderbookResult;

public class TradeViewModel extends ListViewModel {
    public MutableLiveData<OrderbookResult> orderbook;
    public MutableLiveData<String> pairName;
}
