/*
 * Resolves the user's country for the authentication screen. The region code of an incoming
 * CountryData is looked up in the cached country list through FragmentUtils, and a match is set on
 * the presenter's countryViewModel. On a cache miss it fetches the country list and hands the
 * region code to CountryDataObserver, which finishes the lookup.
 */
package account.callback;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.presenter.AuthenticationPresenter;

import app.util3.FragmentUtils;
import app.ui.mvp.BasePresenterObserver;

public class AuthenticationCountryObserver extends BasePresenterObserver {
    public final AuthenticationPresenter presenter;

    public AuthenticationCountryObserver(AuthenticationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        CountryData countryData = (CountryData) data;
        // A null result is ignored, so the view model keeps its current country.
        if (countryData != null) {
            String regionCode = countryData.getRegion_code();
            CountryData cacheCountry = FragmentUtils.findCountryByRegionCode(regionCode);
            if (cacheCountry == null) {
                /**
                 * cache is empty. get country list, find current country
                 */
                presenter.repository.getCountryList().subscribe(new CountryDataObserver(this, regionCode));
            } else {
                presenter.countryViewModel.setCountryData(cacheCountry);
            }
        }
    }
}
