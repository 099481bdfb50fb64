/*
 * Holds one KeepDecimalData value in live data for screens that share this view model; the holder
 * is created lazily on the first getter call.
 */
package com.zentatix.android.spot.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.KeepDecimalData;

public class DepthPrecisionViewModel extends ViewModel {
    public MutableLiveData<KeepDecimalData> keepDecimal;

    /**
     * Reading the public field directly before this getter has run gives null, so callers should
     * go through the getter.
     */
    public MutableLiveData<KeepDecimalData> getKeepDecimal() {
        if (keepDecimal == null) {
            keepDecimal = new MutableLiveData<>();
        }
        return keepDecimal;
    }

}
