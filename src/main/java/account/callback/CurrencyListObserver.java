/*
 * Forwards each received currency list to markEnabledRates on the CurrencyListPresenter.
 */
package account.callback;

import com.zentatix.android.account.presenter.CurrencyListPresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import app.ui.mvp.BasePresenterObserver;

public class CurrencyListObserver extends BasePresenterObserver {
    public final CurrencyListPresenter presenter;

    public CurrencyListObserver(CurrencyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object data) {
        // Raw List cast; the element type is left for markEnabledRates to handle.
        List currencyDataList = (List) data;
        presenter.markEnabledRates(currencyDataList);
    }
}
