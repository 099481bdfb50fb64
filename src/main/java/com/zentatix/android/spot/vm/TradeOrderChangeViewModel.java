/*
 * View model exposing one public integer live-data field that starts out null.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TradeOrderChangeViewModel extends ViewModel {
    public MutableLiveData<Integer> change;
}
