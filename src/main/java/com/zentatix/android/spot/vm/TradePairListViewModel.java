/*
 * Adds one public live-data field holding a raw, untyped List to the shared list view model; the
 * field starts null.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

import java.util.List;

public class TradePairListViewModel extends ListViewModel {
    public MutableLiveData<List> pairList;
}
