/*
 * Stores a fetched country list on AccountManager.countries, where later getCountries calls return
 * it.
 */
package app.account.manager;

import com.zentatix.android.account.data.CountryData;

import app.ui.mvp.BasePresenterObserver;

import java.util.List;

public class CountryListSubscriber extends BasePresenterObserver<List<CountryData>> {
    public final AccountManager manager;

    public CountryListSubscriber(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(List<CountryData> countries) {
        this.manager.countries = countries;
    }
}
