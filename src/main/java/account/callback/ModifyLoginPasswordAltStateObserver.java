/*
 * Passes the progress of a request to the captcha view model of the modify-login-password
 * presenter. It posts 12 as the request starts and 15 when it fails, each after the base class has
 * handled the event. The string result itself triggers nothing.
 */
package account.callback;

import com.zentatix.android.account.presenter.ModifyLoginPasswordPresenter;

import app.ui.mvp.BasePresenterObserver;

public class ModifyLoginPasswordAltStateObserver extends BasePresenterObserver {
    public final ModifyLoginPasswordPresenter presenter;

    public ModifyLoginPasswordAltStateObserver(ModifyLoginPasswordPresenter presenter) {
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
