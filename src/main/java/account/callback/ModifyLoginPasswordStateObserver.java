/*
 * Feeds the progress of a password-change request into the presenter's captcha view model. After
 * the base handling, 11 is posted when the request starts and 14 when it ends in an error. A
 * successful string result leaves the view model untouched.
 */
package account.callback;

import com.zentatix.android.account.presenter.ModifyLoginPasswordPresenter;

import app.ui.mvp.BasePresenterObserver;

public class ModifyLoginPasswordStateObserver extends BasePresenterObserver {
    public final ModifyLoginPasswordPresenter presenter;

    public ModifyLoginPasswordStateObserver(ModifyLoginPasswordPresenter presenter) {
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
