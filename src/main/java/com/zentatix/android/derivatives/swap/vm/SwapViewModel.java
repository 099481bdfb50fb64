/*
 * Groups the swap order-entry state as public LiveData fields: symbol, margin mode, price, order
 * type, close priority and leverage. Only leverage has an accessor, and that accessor creates it
 * on first read.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.derivatives.swap.data.ClosePositionPriority;

/**
 * The swap view model;
 */
public class SwapViewModel extends ViewModel {

    public MutableLiveData<String> symbol;
    public MutableLiveData<String> marginMode;
    public MutableLiveData<String> orderPrice;
    public MutableLiveData<Integer> orderType;
    public MutableLiveData<ClosePositionPriority> closePriority;
    public MutableLiveData<Integer> leverage;

    public MutableLiveData<Integer> getLeverage() {
        // The other fields have no guard like this and stay null until something assigns them.
        if (this.leverage == null) {
            this.leverage = new MutableLiveData<>();
        }
        return this.leverage;
    }
}
