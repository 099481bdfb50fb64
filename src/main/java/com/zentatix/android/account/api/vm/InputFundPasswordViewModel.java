/*
 * Publishes a state value for fund-password input through a LiveData that postState creates on
 * first call. verifyParams is a public field with no initializer, so it is null until something
 * assigns it.
 */
package com.zentatix.android.account.api.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.api.data.VerifyPasswordParams;
import com.zentatix.android.cxt.data.StateData;

public class InputFundPasswordViewModel extends ViewModel {
    public MutableLiveData<StateData.State> state;
    public MutableLiveData<VerifyPasswordParams> verifyParams;

    public void postState(StateData.State status)
    {
        if (state == null) {
            state = new MutableLiveData<>();
        }
        // Uses setValue, so callers must be on the main thread.
        state.setValue(status);
    }
}
