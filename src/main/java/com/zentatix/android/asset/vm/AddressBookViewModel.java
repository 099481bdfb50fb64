/*
 * Holds the saved withdrawal addresses and the selected list position as LiveData; both fields
 * start null because nothing here creates them.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.data.ChainAddressData;

import java.util.List;

public class AddressBookViewModel extends ViewModel {

    /**
     * 提币地址
     */
    public MutableLiveData<List<ChainAddressData>> addresses;

    //当前选中位置
    public MutableLiveData<Integer> selectedPosition;
}
