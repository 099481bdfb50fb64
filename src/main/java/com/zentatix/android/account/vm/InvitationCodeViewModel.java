/*
 * Shares a String through one public LiveData field, which starts out null.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InvitationCodeViewModel extends ViewModel {

    public MutableLiveData<String> invitationCode;

}
