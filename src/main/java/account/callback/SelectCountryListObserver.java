/*
 * Delivers the loaded country list. The search view model receives it first, with false as the
 * second argument. The presenter's countries list is then replaced by the same contents, and it is
 * cleared before adding so that no earlier entries remain.
 */
package account.callback;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.presenter.SelectCountryListPresenter;

import app.ui.mvp.BasePresenterObserver;

import java.util.List;

public class SelectCountryListObserver extends BasePresenterObserver {

    public final SelectCountryListPresenter presenter;

    public SelectCountryListObserver(SelectCountryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List<CountryData> result = (List<CountryData>) o;

        presenter.searchViewModel.postListResult(result, false);
        presenter.countries.clear();
        presenter.countries.addAll(result);
    }
}
