package com.zentatix.android.financial.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Observable minimum amount, user amount and loading flag for the Bdd dialog. The fields are null
 * until assigned.
 */
public class BddAccessViewModel extends ViewModel {

    public MutableLiveData<String> minAmount;
    public MutableLiveData<String> userAmount;
    public MutableLiveData<Boolean> loading;
    // the spot balance available for a deposit, and the end of a deposit or withdrawal
    public MutableLiveData<String> available;
    public MutableLiveData<Boolean> operationSuccess;
}
