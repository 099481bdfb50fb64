package com.zentatix.android.financial.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Observable amount and loading flag for the vault dialog. The fields are null until assigned.
 */
public class VaultAccessViewModel extends ViewModel {

    public MutableLiveData<String> amount;
    public MutableLiveData<Boolean> loading;
    // the end of a deposit: the dialog closes on it
    public MutableLiveData<Boolean> operationSuccess;
}
