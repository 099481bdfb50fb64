/*
 * Holds one LiveData of matching markets, which the search tabs observe and which survives
 * configuration changes.
 */
package com.zentatix.android.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.MarketData;

import java.util.List;

/**
 * The markets matching the search query, posted by SearchCoinPresenter to the search tabs.
 */
public class SearchCoinViewModel extends ViewModel {

    public MutableLiveData<List<MarketData>> dataLiveData;
}
