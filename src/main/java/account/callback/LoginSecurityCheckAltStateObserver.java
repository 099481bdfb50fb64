/*
 * Reports the progress of a request to the captcha view model of the login security check
 * presenter. It posts 12 when the request starts and 15 when it fails, each after the base class
 * has handled the event first. The emitted string result posts nothing.
 */
package account.callback;

import com.zentatix.android.account.presenter.LoginSecurityCheckPresenter;

import app.ui.mvp.BasePresenterObserver;

public class LoginSecurityCheckAltStateObserver extends BasePresenterObserver {

    public final LoginSecurityCheckPresenter presenter;

    public LoginSecurityCheckAltStateObserver(LoginSecurityCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
        presenter.captchaViewModel.postCaptchaResult(15);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(12);
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
    }
}
