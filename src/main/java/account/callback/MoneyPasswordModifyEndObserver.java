/*
 * Reports the start and failure of a fund password modification request to the presenter's
 * captchaViewModel. It posts code 12 when the request starts and 15 on error, both after the base
 * class handling. onNext ignores its value.
 */
package account.callback;

import com.zentatix.android.account.presenter.MoneyPasswordModifyPresenter;

import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordModifyEndObserver extends BasePresenterObserver {
    public final MoneyPasswordModifyPresenter presenter;

    public MoneyPasswordModifyEndObserver(MoneyPasswordModifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMessage, Throwable throwable) {
        super.showError(code, errorMessage, throwable);
        presenter.captchaViewModel.postCaptchaResult(15);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        presenter.captchaViewModel.postCaptchaResult(12);
    }

    @Override
    public void onNext(Object data) {
    }
}
