package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.data.SlideParams;

/**
 * Exposes slide parameters through a LiveData that the getter creates on its first call and
 * returns unchanged afterwards. There is no setter, so callers post values on the returned
 * instance.
 */
public class SlideVerifyViewModel extends ViewModel {

    public MutableLiveData<SlideParams> slideParams;

    public MutableLiveData<SlideParams> getSlideParams() {
        if (slideParams == null) {
            slideParams = new MutableLiveData<>();
        }
        return slideParams;
    }

}
