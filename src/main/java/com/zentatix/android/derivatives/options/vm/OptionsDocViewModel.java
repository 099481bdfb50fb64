/*
 * Holds the description document for interval mode; the field stays null until a caller assigns a
 * MutableLiveData.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.derivatives.options.data.OptionsIntervalDescription;

public class OptionsDocViewModel extends ViewModel {

    /**
     * 周期模式下的说明文档
     */
    public MutableLiveData<OptionsIntervalDescription> intervalDescription;
}
