/*
 * Reports the progress of a request to the captcha view model of the fund password verification
 * presenter. After the base handling, it posts 11 when the request starts and 14 when it fails.
 * The string result arriving on success posts nothing.
 */
package account.callback;

import com.zentatix.android.account.presenter.VerifyFundPasswordPresenter;

import app.ui.mvp.BasePresenterObserver;

public class VerifyFundPasswordStateObserver extends BasePresenterObserver {

    public final VerifyFundPasswordPresenter presenter;

    public VerifyFundPasswordStateObserver(VerifyFundPasswordPresenter presenter) {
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
