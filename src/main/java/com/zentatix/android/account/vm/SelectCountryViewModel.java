/*
 * Holds the chosen country in a MutableLiveData created on first use. The getter and the setter
 * reuse the same instance, so an observer attached through the getter also receives values passed
 * to the setter later.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.account.data.CountryData;

public class SelectCountryViewModel extends ViewModel {

    public MutableLiveData<CountryData> countryData;

    public MutableLiveData<CountryData> getCountryData() {
        if (countryData == null) {
            countryData = new MutableLiveData<>();
        }
        return countryData;
    }

    public void setCountryData(CountryData countryData) {
        if (this.countryData == null) {
            this.countryData = new MutableLiveData<>();
        }
        this.countryData.setValue(countryData);
    }
}
