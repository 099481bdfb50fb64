/*
 * Publishes language data through a LiveData that the setter creates on first use. There is no
 * getter, so a reader of the field sees null until the setter runs.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.api.data.LanguageData;

public class LanguageViewModel extends ViewModel {

    public MutableLiveData<LanguageData> languageData;

    public void setLanguageData(LanguageData languageData) {
        if (this.languageData == null) {
            this.languageData = new MutableLiveData<>();
        }
        this.languageData.setValue(languageData);
    }
}
