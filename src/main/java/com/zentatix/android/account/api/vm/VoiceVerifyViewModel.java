/*
 * Shares a Boolean voice-verification flag through a LiveData that getVoiceEnabled creates on
 * first request, so every caller uses the same instance.
 */
package com.zentatix.android.account.api.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VoiceVerifyViewModel extends ViewModel {
    public MutableLiveData<Boolean> voiceEnabled;

    public MutableLiveData<Boolean> getVoiceEnabled() {
        if (voiceEnabled == null) {
            voiceEnabled = new MutableLiveData<>();
        }
        return voiceEnabled;
    }
}
