/*
 * Passes a scroll offset as LiveData; the field starts null until assigned.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ScrollOffsetChangedViewModel extends ViewModel {

    public MutableLiveData<Integer> scrollOffset;
}
