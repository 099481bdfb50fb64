/*
 * Holds an address label and an address as LiveData; nothing here creates either, so both start
 * null.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AddCoinAddressViewModel extends ViewModel {

    // address label
    public MutableLiveData<String> addressLabel;

    // address
    public MutableLiveData<String> address;

}
