/*
 * Shares a string-to-string map through one public LiveData field, which starts out null.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

public class ContactViewModel extends ViewModel {

    public MutableLiveData<Map<String, String>> contactMap;

}
