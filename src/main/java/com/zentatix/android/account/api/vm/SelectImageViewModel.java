/*
 * Shares a selected image index through a LiveData that getImageIndex creates on first request, so
 * every caller of the getter uses the same instance.
 */
package com.zentatix.android.account.api.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectImageViewModel extends ViewModel {

    public MutableLiveData<Integer> imageIndex;

    public MutableLiveData<Integer> getImageIndex() {
        if (imageIndex == null) {
            imageIndex = new MutableLiveData<>();
        }
        return imageIndex;
    }
}
