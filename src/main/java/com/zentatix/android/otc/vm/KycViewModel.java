/*
 * Holds one lazily created account LiveData, shared by the presenters that post to it and the KYC
 * prompt that observes it.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.api.data.AccountData;

/**
 * Carries the refreshed account (with its KYC state) from the OTC presenters to the KYC prompt.
 */
public class KycViewModel extends ViewModel {

    public MutableLiveData<AccountData> accountLiveData;

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so posters
     * and observers share it.
     */
    public MutableLiveData<AccountData> getAccountLiveData() {
        if (accountLiveData == null) {
            accountLiveData = new MutableLiveData<>();
        }
        return accountLiveData;
    }
}
