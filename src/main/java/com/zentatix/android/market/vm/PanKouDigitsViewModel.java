/*
 * Exposes one public LiveData field for KeepDecimalData, which stays null until a caller assigns
 * it.
 */
package com.zentatix.android.market.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.KeepDecimalData;

public class PanKouDigitsViewModel extends ViewModel {
    public MutableLiveData<KeepDecimalData> decimalsData;
}
