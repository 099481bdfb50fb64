/*
 * When the first Google verification step returns account data, onNext stores it in the
 * presenter's account data view model exactly as it arrives. Request start and errors are left to
 * the base class.
 */
package account.callback;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.presenter.SetGoogleVerificationStep1Presenter;

import app.ui.mvp.BasePresenterObserver;

public class SetGoogleVerificationStep1Observer extends BasePresenterObserver {
    public final SetGoogleVerificationStep1Presenter presenter;

    public SetGoogleVerificationStep1Observer(SetGoogleVerificationStep1Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        AccountData result = (AccountData) o;
        presenter.accountDataViewModel.setAccountData(result);
    }
}
