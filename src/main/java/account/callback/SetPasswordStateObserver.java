/*
 * Passes the progress of a request to the captcha view model of the set-password presenter. It
 * posts 13 when the request starts and 16 when it fails, each after the base class has handled the
 * event. A successful string result leaves the view model as it is.
 */
package account.callback;

import com.zentatix.android.account.presenter.SetPasswrodPresenter;

import app.ui.mvp.BasePresenterObserver;

public class SetPasswordStateObserver extends BasePresenterObserver {
    public final SetPasswrodPresenter presenter;

    public SetPasswordStateObserver(SetPasswrodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
        presenter.captchaViewModel.postCaptchaResult(16);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(13);
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
    }
}
