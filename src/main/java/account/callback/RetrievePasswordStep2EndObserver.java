/*
 * Reports the progress of a retrieve-password step 2 request to the presenter's captchaViewModel.
 * Code 12 is posted when the request starts and 15 when it fails, each after the base class
 * handling has run. Values passed to onNext are ignored.
 */
package account.callback;

import com.zentatix.android.account.presenter.RetrievePasswordStep2Presenter;

import app.ui.mvp.BasePresenterObserver;

public class RetrievePasswordStep2EndObserver extends BasePresenterObserver {
    public final RetrievePasswordStep2Presenter presenter;

    public RetrievePasswordStep2EndObserver(RetrievePasswordStep2Presenter presenter) {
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
