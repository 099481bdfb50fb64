/*
 * Sets the sign-up screen's country from the returned country data. The region code of the
 * response is looked up with FragmentUtils.findCountryByRegionCode, and the match is handed to the
 * presenter's country view model.
 */
package account.callback;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.presenter.SignUpPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

public class SignUpCountryObserver extends BasePresenterObserver {

    public final SignUpPresenter presenter;

    public SignUpCountryObserver(SignUpPresenter presenter,
                                 IViewModel viewModel,
                                 int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CountryData result = (CountryData) o;
        // A null response leaves the current country unchanged.
        if (result != null) {
            CountryData countryData = FragmentUtils.findCountryByRegionCode(result.getRegion_code());
            presenter.countryViewModel.setCountryData(countryData);
        }
    }
}
