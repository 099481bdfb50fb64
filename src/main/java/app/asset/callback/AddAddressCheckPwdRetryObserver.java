/*
 * Retry version of the add-address password-check observer. It posts code 15 to the presenter's
 * captchaViewModel when an error is shown and code 12 on completion, so it differs from the first
 * attempt's codes.
 */
package app.asset.callback;

import com.zentatix.android.asset.presenter.AddAddressCheckPwdPresenter;

import app.ui.mvp.BasePresenterObserver;

public class AddAddressCheckPwdRetryObserver extends BasePresenterObserver {
  public final AddAddressCheckPwdPresenter presenter;

  public AddAddressCheckPwdRetryObserver(AddAddressCheckPwdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showError(int code, String msg, Throwable t) {
    super.showError(code, msg, t);

    this.presenter.captchaViewModel.postCaptchaResult(15);
  }

  @Override public void onComplete() {
    // The base completion handling runs before the retry code is posted.
    super.onComplete();
    this.presenter.captchaViewModel.postCaptchaResult(12);
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;
  }
}
