/*
 * Holds one observable Boolean transfer result; the field stays null until a caller creates it.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FundTransferViewModel extends ViewModel {
    public MutableLiveData<Boolean> transferResult;
}
