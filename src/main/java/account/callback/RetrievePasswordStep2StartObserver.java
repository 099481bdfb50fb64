/*
 * Reports the start and failure of a retrieve-password step 2 request to the presenter's
 * captchaViewModel as codes 11 and 14, where RetrievePasswordStep2EndObserver uses 12 and 15. The
 * base class runs first in both cases, and onNext ignores its value.
 */
package account.callback;

import com.zentatix.android.account.presenter.RetrievePasswordStep2Presenter;

import app.ui.mvp.BasePresenterObserver;

public class RetrievePasswordStep2StartObserver extends BasePresenterObserver {
    public final RetrievePasswordStep2Presenter presenter;

    public RetrievePasswordStep2StartObserver(RetrievePasswordStep2Presenter presenter) {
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
