/*
 * Holds one public LiveData of String for poster changes, null until assigned.
 */
package com.zentatix.android.rebate.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RebatePosterChangeViewModel extends ViewModel {
    public MutableLiveData<String> posterChanged;
}
