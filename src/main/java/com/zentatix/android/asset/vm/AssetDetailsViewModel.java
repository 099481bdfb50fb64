/*
 * Holds one fund flow record as LiveData; the field starts null because nothing here creates it.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.data.AssetRecordData;

public class AssetDetailsViewModel extends ViewModel {

    // 资金流水
    public MutableLiveData<AssetRecordData> recordData;

}
