/*
 * Drives the presenter's captchaViewModel from a fund-password verification request. It posts 12
 * once the request starts and 15 when it fails, both after the base class has run. onNext leaves a
 * successful String result unused.
 */
package account.callback;

import app.ui.mvp.BasePresenterObserver;

import com.zentatix.android.account.presenter.VerifyFundPasswordPresenter;

public class VerifyFundPasswordSubscriber extends BasePresenterObserver<String> {
    public final VerifyFundPasswordPresenter presenter;

    public VerifyFundPasswordSubscriber(VerifyFundPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg, Throwable e) {
        super.showError(errCode, msg, e);
        presenter.captchaViewModel.postCaptchaResult(15);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(12);
    }

    @Override
    public void onNext(String obj) {
    }
}
