/*
 * Extends ListViewModel with one public LiveData field that holds a list of country data and
 * starts out null.
 */
package com.zentatix.android.account.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

import java.util.List;

public class SearchCountryViewModel extends ListViewModel {

    public MutableLiveData<List<CountryData>> countries;

}
