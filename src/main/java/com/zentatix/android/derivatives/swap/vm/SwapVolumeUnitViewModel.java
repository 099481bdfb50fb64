/*
 * Holds one observable Integer volume unit, null until a caller assigns it.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SwapVolumeUnitViewModel extends ViewModel {

    public MutableLiveData<Integer> volumeUnit;
}
