/*
 * Holds an observable Integer mode and an observable Boolean enabled flag, both null until callers
 * assign them.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PositionTPSLViewModel extends ViewModel {

    public MutableLiveData<Integer> tpslMode;
    public MutableLiveData<Boolean> tpslEnabled;
}
