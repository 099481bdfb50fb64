/*
 * Reports the progress of a request to the captcha view model of the second-step Google
 * verification presenter. The base class handles each event first, then 11 is posted when the
 * request starts and 14 when it fails. The string result triggers nothing more.
 */
package account.callback;

import com.zentatix.android.account.presenter.SetGoogleVerificationStep2Presenter;

import app.ui.mvp.BasePresenterObserver;

public class SetGoogleVerificationStep2Observer extends BasePresenterObserver {
    public final SetGoogleVerificationStep2Presenter presenter;

    public SetGoogleVerificationStep2Observer(SetGoogleVerificationStep2Presenter presenter) {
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
