/*
 * Reports a fund password modification request to the presenter's captchaViewModel, posting code
 * 11 when it starts and 14 when it fails. MoneyPasswordModifyEndObserver uses 12 and 15 instead.
 * onNext ignores its value.
 */
package account.callback;

import com.zentatix.android.account.presenter.MoneyPasswordModifyPresenter;

import app.ui.mvp.BasePresenterObserver;

public class MoneyPasswordModifyStartObserver extends BasePresenterObserver {
    public final MoneyPasswordModifyPresenter presenter;

    public MoneyPasswordModifyStartObserver(MoneyPasswordModifyPresenter presenter) {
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
