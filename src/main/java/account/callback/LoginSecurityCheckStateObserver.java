/*
 * Mirrors the progress of a request into the login security check presenter's captcha view model.
 * After the base class runs, it posts 11 at request start and 14 on failure. The string result
 * that arrives on success triggers no further action.
 */
package account.callback;

import com.zentatix.android.account.presenter.LoginSecurityCheckPresenter;

import app.ui.mvp.BasePresenterObserver;

public class LoginSecurityCheckStateObserver extends BasePresenterObserver {

    public final LoginSecurityCheckPresenter presenter;

    public LoginSecurityCheckStateObserver(LoginSecurityCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
        presenter.captchaViewModel.postCaptchaResult(14);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(11);
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
    }
}
