/*
 * Reports the start and failure of an email verification request to the presenter's
 * captchaViewModel as codes 11 and 14, where EmailVerificationEndObserver uses 12 and 15. The base
 * class runs first in both cases, and onNext ignores its value.
 */
package account.callback;

import com.zentatix.android.account.presenter.EmailVerificationPresenter;

import app.ui.mvp.BasePresenterObserver;

public class EmailVerificationStartObserver extends BasePresenterObserver {
    public final EmailVerificationPresenter presenter;

    public EmailVerificationStartObserver(EmailVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMessage, Throwable throwable) {
        super.showError(code, errorMessage, throwable);
        presenter.captchaViewModel.postCaptchaResult(14);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(11);
    }

    @Override
    public void onNext(Object data) {
    }
}
