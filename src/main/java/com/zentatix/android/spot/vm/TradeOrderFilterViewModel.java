/*
 * Shares an OrderFilterParams value through live data. Both the getter and the setter create the
 * holder on first use, so either one may be called first.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.spot.data.OrderFilterParams;

public class TradeOrderFilterViewModel extends ViewModel {
    public MutableLiveData<OrderFilterParams> filterParams;

    public MutableLiveData<OrderFilterParams> getFilterParams() {
        if (filterParams == null) {
            filterParams = new MutableLiveData<>();
        }
        return filterParams;
    }

    public void setFilterParams(OrderFilterParams params) {
        if (filterParams == null) {
            filterParams = new MutableLiveData<>();
        }
        // setValue must run on the main thread, and observers already attached to this holder
        // receive the new params.
        filterParams.setValue(params);
    }
}
