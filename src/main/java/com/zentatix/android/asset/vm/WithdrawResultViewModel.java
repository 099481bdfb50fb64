/*
 * Holds a single integer result code as LiveData; it starts null.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WithdrawResultViewModel extends ViewModel {

    public MutableLiveData<Integer> resultCode;

}
