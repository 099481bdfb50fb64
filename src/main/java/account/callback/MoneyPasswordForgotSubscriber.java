/*
 * Relays a forgot-fund-password request's progress to the presenter's captchaViewModel. It posts
 * code 12 when the request starts and code 15 when it fails, each time after the base observer's
 * own handling. A successful String result is ignored.
 */
package account.callback;

import app.ui.mvp.BasePresenterObserver;

import com.zentatix.android.account.presenter.MoneyPasswordForgotPresenter;

public class MoneyPasswordForgotSubscriber extends BasePresenterObserver<String> {
    public final MoneyPasswordForgotPresenter presenter;

    public MoneyPasswordForgotSubscriber(MoneyPasswordForgotPresenter presenter) {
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
