/*
 * Shares a certificate type and certification data through two public LiveData fields, which stay
 * null until a caller assigns them.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.data.CertificateType;
import com.zentatix.android.account.data.CertificationData;

public class CertificationViewModel extends ViewModel {

    public MutableLiveData<CertificateType> certificateType;
    public MutableLiveData<CertificationData> certificationData;

}
