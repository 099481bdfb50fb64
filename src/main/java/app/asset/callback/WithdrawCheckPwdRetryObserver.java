/*
 * Retry version of the withdraw password-check observer. It posts code 15 to the presenter's
 * captchaViewModel when an error is shown and code 12 on completion.
 */
package app.asset.callback;

import com.zentatix.android.asset.presenter.WithdrawCheckPwdPresenter;

import app.ui.mvp.BasePresenterObserver;

public class WithdrawCheckPwdRetryObserver extends BasePresenterObserver {
  public final WithdrawCheckPwdPresenter presenter;

  public WithdrawCheckPwdRetryObserver(WithdrawCheckPwdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showError(int code, String msg, Throwable t) {
    super.showError(code, msg, t);
    // Base handling always runs first, in both callbacks.
    this.presenter.captchaViewModel.postCaptchaResult(15);
  }

  @Override public void onComplete() {
    super.onComplete();
    this.presenter.captchaViewModel.postCaptchaResult(12);
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;
  }
}
