/*
 * Maps a login response to the next AccountData stream. It picks a process step from the pending
 * checks, or it continues straight into the repository's two-factor call when no check is pending.
 */
package account.callback;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.account.presenter.LoginPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class LoginVerifyFunction implements Function<LoginData, ObservableSource<AccountData>> {

    public final LoginPresenter presenter;

    @Override
    public final ObservableSource<AccountData> apply(LoginData login) {
        LoginPresenter loginPresenter = presenter;
        AccountData accountData;
        // The checks run in order of precedence: null gives process 1, mobile or email gives 3
        // even if Google is also pending, and Google alone gives 2. For example, a response with
        // email and Google pending yields 3.
        if (login == null) {
            accountData = new AccountData();
            accountData.setProcess(1);
            // Each step value is wrapped in a one-item Observable, so every branch returns the
            // same type as the repository call.
            return Observable.just(accountData);
        } else if (login.hasMobileVerify() || login.hasEmailVerify()) {
            accountData = new AccountData();
            accountData.setProcess(3);
            return Observable.just(accountData);
        } else if (login.hasGoogleVerify()) {
            accountData = new AccountData();
            accountData.setProcess(2);
            return Observable.just(accountData);
        } else {
            // no second factor pending: continue the login with the verification hash
            return loginPresenter.repository.checkTwoFactor(1, null, null, null, login.getBw_vhash(), "other");
        }
    }

    public LoginVerifyFunction(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }
}
