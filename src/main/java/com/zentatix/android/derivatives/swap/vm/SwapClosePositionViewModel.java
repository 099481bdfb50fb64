/*
 * Passes a close-position payload as a String through one LiveData that the setter creates lazily,
 * so the first call never writes to a null field.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SwapClosePositionViewModel extends ViewModel {

    public MutableLiveData<String> closePosition;

    public void setClosePosition(String json) {
        if (closePosition == null) {
            closePosition = new MutableLiveData<>();
        }
        this.closePosition.setValue(json);
    }

}
