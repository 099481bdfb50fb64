/*
 * Holds one observable raw list of personal assets, null until a caller assigns it.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SwapPersonalAssetsViewModel extends ViewModel {

    public MutableLiveData<List> personalAssets;
}
