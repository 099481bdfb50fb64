/*
 * Mirrors the progress of a request into the captcha view model of the second-step Google
 * verification presenter. It posts 12 at request start and 15 on error, each after the base class
 * has run. The emitted string result causes no further action.
 */
package account.callback;

import com.zentatix.android.account.presenter.SetGoogleVerificationStep2Presenter;

import app.ui.mvp.BasePresenterObserver;

public class SetGoogleVerificationStep2ErrorObserver extends BasePresenterObserver {
    public final SetGoogleVerificationStep2Presenter presenter;

    public SetGoogleVerificationStep2ErrorObserver(SetGoogleVerificationStep2Presenter presenter) {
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
