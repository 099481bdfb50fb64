/*
 * Holds a cancel reason in one LiveData that both the getter and the setter create on demand.
 * Either method can be called first, and both then share the same instance.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SwapPendingOrderCancelViewModel extends ViewModel {

    public MutableLiveData<String> cancelReason;

    public MutableLiveData<String> getCancelReason() {
        if (this.cancelReason == null) {
            this.cancelReason = new MutableLiveData<>();
        }
        return this.cancelReason;
    }

    /**
     * Observers registered through the getter see this value because both methods reuse one
     * instance.
     */
    public void setCancelReason(String reason) {
        if (this.cancelReason == null) {
            this.cancelReason = new MutableLiveData<>();
        }
        this.cancelReason.setValue(reason);
    }
}
