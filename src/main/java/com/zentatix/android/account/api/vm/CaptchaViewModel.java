/*
 * Passes an integer captcha result to observers through one LiveData. Either the getter or the
 * poster creates it on first use, so both sides always share the same instance.
 */
package com.zentatix.android.account.api.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CaptchaViewModel extends ViewModel {
    public MutableLiveData<Integer> captchaResult;

    public MutableLiveData<Integer> getCaptchaResult() {
        if (captchaResult == null) {
            captchaResult = new MutableLiveData<>();
        }
        return captchaResult;
    }

    public void postCaptchaResult(int type) {
        if (captchaResult == null) {
            captchaResult = new MutableLiveData<>();
        }
        // Uses setValue, so this must run on the main thread; active observers are notified at
        // once.
        captchaResult.setValue(type);
    }
}
