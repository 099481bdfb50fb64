/*
 * Reports the progress of a request to the captcha view model of the forgotten money password
 * presenter. Each override calls the base class first, then posts 11 on request start or 14 on
 * error. Nothing is posted when the string result arrives.
 */
package account.callback;

import com.zentatix.android.account.presenter.MoneyPasswordForgotPresenter;

import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordForgotStateObserver extends BasePresenterObserver {

    public final MoneyPasswordForgotPresenter presenter;

    public MoneyPasswordForgotStateObserver(MoneyPasswordForgotPresenter presenter) {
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
