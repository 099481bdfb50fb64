/*
 * Holds the state of a country picker: a full list and a filtered list, an AccountApi created
 * through ServiceFactory, and a SearchCountryViewModel from the host's provider. No loading or
 * filtering happens here.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountApi;
import app.launch.AppBootstrap;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.vm.SearchCountryViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;
import app.network.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryListPresenter extends RxLifecyclePresenter {

    public AccountApi countryService = ServiceFactory.create(AccountApi.class);

    public SearchCountryViewModel searchViewModel;

    public List<CountryData> filteredCountries;

    public List<CountryData> countries;

    public SelectCountryListPresenter(LifecycleContext host) {
        super(host);

        searchViewModel = AppBootstrap.viewModelProviderForOwner(host).get(SearchCountryViewModel.class);

        // Both lists start as empty ArrayLists rather than null, so callers can iterate over them
        // or add to them immediately.
        countries = new ArrayList<>();
        filteredCountries = new ArrayList<>();
    }

}
