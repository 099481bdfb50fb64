/*
 * Keeps two observable raw lists of assets. Only the full list has a setter, which creates its
 * LiveData on first use and then publishes the list.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SwapAccountAssetListViewModel extends ViewModel {

    public MutableLiveData<List> assetList;
    public MutableLiveData<List> selectedAssetList;

    public void setAssetList(List assetList) {
        if (this.assetList == null) {
            this.assetList = new MutableLiveData<>();
        }
        // setValue on LiveData must run on the main thread, and any observer already attached to
        // this instance receives the new list.
        this.assetList.setValue(assetList);
    }
}
