/*
 * Second stage of the country lookup that AuthenticationCountryObserver starts on a cache miss.
 * The fetched list replaces AccountManager's shared country cache. The saved region code is then
 * looked up again, and the result is set on that observer's presenter's countryViewModel.
 */
package account.callback;

import com.zentatix.android.account.data.CountryData;

import java.util.List;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.ui.mvp.BasePresenterObserver;

public class CountryDataObserver extends BasePresenterObserver {
    public final AuthenticationCountryObserver authenticationObserver;
    public final String regionCode;

    public CountryDataObserver(AuthenticationCountryObserver authenticationObserver, String regionCode) {
        this.authenticationObserver = authenticationObserver;
        this.regionCode = regionCode;
    }

    @Override
    public void onNext(Object data) {
        List<CountryData> countryDatas = (List<CountryData>) data;
        AccountManager.getInstance().countries = countryDatas;
        CountryData countryData = FragmentUtils.findCountryByRegionCode(regionCode);
        // The value from the lookup goes to setCountryData without a null test, unlike the cached
        // path in AuthenticationCountryObserver.
        authenticationObserver.presenter.countryViewModel.setCountryData(countryData);
    }
}
