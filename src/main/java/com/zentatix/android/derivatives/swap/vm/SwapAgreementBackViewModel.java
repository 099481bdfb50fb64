/*
 * Holds one observable String agreement value in a public field that starts null.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SwapAgreementBackViewModel extends ViewModel {

    public MutableLiveData<String> backAgreement;

}
