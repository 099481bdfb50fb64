/*
 * Chains two sign-up requests. It takes the loaded country list, stores it as AccountManager's
 * shared country cache, and returns the repository API's getCountry call for ApiPaths.host, which
 * the stream continues with.
 */
package account.callback;

import com.zentatix.android.account.presenter.SignUpPresenter;

import io.reactivex.functions.Function;

import java.util.List;

import app.account.manager.AccountManager;
import app.network.ApiPaths;

public final class SignUpCountryListFunction implements Function {
    public final SignUpPresenter presenter;

    @Override
    public final Object apply(Object countryDatas) {
        SignUpPresenter signUpPresenter = presenter;
        // Raw types are used, so the input must be a List or this cast throws.
        List countryDataList = (List) countryDatas;
        // cache the loaded countries before the next request
        AccountManager.getInstance().countries = countryDataList;
        return signUpPresenter.repository.api.getCountry(ApiPaths.host);
    }

    public SignUpCountryListFunction(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;
    }
}
