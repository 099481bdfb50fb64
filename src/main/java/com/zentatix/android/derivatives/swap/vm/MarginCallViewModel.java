/*
 * Exposes one observable String message through a public field that starts null, so whoever shares
 * this view model must create it before using it.
 */
package com.zentatix.android.derivatives.swap.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Margin call view model;
 */
public class MarginCallViewModel extends ViewModel {

    public MutableLiveData<String> marginCallMessage;

}
