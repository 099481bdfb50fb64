/*
 * Holds account data in a MutableLiveData created on first use. The getter and the setter both
 * create it when it is missing, so either one may be called first.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.api.data.AccountData;

public class AccountDataViewModel extends ViewModel {

    public MutableLiveData<AccountData> accountData;

    public MutableLiveData<AccountData> getAccountData() {
        if (accountData == null) {
            accountData = new MutableLiveData<>();
        }
        return accountData;
    }

    public void setAccountData(AccountData accountData) {
        if (this.accountData == null) {
            this.accountData = new MutableLiveData<>();
        }
        // setValue is the main-thread LiveData update, and it notifies any active observers at
        // once.
        this.accountData.setValue(accountData);
    }
}
