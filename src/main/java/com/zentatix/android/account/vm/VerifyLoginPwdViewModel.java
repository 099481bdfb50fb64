/*
 * Shares a password verification result through one public LiveData field, which starts out null.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.data.VerifyLoginPwdResult;

public class VerifyLoginPwdViewModel extends ViewModel {

    public MutableLiveData<VerifyLoginPwdResult> verifyResult;

}
