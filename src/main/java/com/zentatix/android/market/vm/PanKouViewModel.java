/*
 * Exposes one public LiveData field carrying a list of OrderbookPair values; it stays null until a
 * caller assigns it.
 */
package com.zentatix.android.market.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.market.kline.index.OrderbookPair;

import java.util.List;

public class PanKouViewModel extends ViewModel {

    public MutableLiveData<List<OrderbookPair>> panKouData;

}
