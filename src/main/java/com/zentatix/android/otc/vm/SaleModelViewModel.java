/*
 * Holds a single LiveData field for the sale model, with no getter, so it stays null until a
 * caller assigns it.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.otc.data.SaleModelData;

/**
 * The buy/sell direction of the OTC screen, shared at activity scope.
 */
public class SaleModelViewModel extends ViewModel {

    public MutableLiveData<SaleModelData> saleModelLiveData;
}
