/*
 * Adds one public string live-data field, left null until a caller assigns it, to the shared list
 * view model.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

public class CurrentEntrustViewModel extends ListViewModel {
    public MutableLiveData<String> cancelResult;
}
