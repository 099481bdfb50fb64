/*
 * Exposes one public LiveData field carrying a list of TransactionData; it is null until a caller
 * assigns it.
 */
package com.zentatix.android.market.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.data.TransactionData;

import java.util.List;

public class TransactionViewModel extends ViewModel {

    public MutableLiveData<List<TransactionData>> transactions;
}
