/*
 * Holds an option name as LiveData; the field starts null.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OptionsViewModel extends ViewModel {

    public MutableLiveData<String> optionName;
}
