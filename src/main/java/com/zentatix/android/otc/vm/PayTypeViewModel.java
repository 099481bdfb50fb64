/*
 * Holds three LiveData for the payment method screens. Only imgInfoLiveData has a lazy getter;
 * accountLiveData and payTypesLiveData stay null until they are assigned from outside.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.otc.data.SetupPaymentMethodData;

import java.util.List;

/**
 * Payment-method screens: the account the methods belong to, the methods set up so far and the
 * upload state of a QR image.
 */
public class PayTypeViewModel extends ViewModel {

    public MutableLiveData<AccountData> accountLiveData;
    public MutableLiveData<List<SetupPaymentMethodData>> payTypesLiveData;
    public MutableLiveData<ImgInfo> imgInfoLiveData;

    /**
     * Created on the first call and reused afterwards, so the upload state and its observer share
     * one instance.
     */
    public MutableLiveData<ImgInfo> getImgInfoLiveData() {
        if (imgInfoLiveData == null) {
            imgInfoLiveData = new MutableLiveData<>();
        }
        return imgInfoLiveData;
    }
}
