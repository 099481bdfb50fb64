/*
 * ViewModel with a single public Boolean LiveData flag, which stays null until it is assigned.
 */
package com.zentatix.android.market.api2.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WsReconnectionStateViewModel extends ViewModel {
    public MutableLiveData<Boolean> reconnecting;
}
