/*
 * Reports how one add-address password-check stream ended to the presenter's captchaViewModel. It
 * posts code 14 when an error is shown and code 11 when the stream completes.
 */
package app.asset.callback;

import com.zentatix.android.asset.presenter.AddAddressCheckPwdPresenter;

import app.ui.mvp.BasePresenterObserver;

public class AddAddressCheckPwdObserver extends BasePresenterObserver {
  public final AddAddressCheckPwdPresenter presenter;

  public AddAddressCheckPwdObserver(AddAddressCheckPwdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showError(int code, String msg, Throwable t) {
    // The base class handles the error first, and the captcha result code is posted only
    // afterwards.
    super.showError(code, msg, t);

    this.presenter.captchaViewModel.postCaptchaResult(14);
  }

  @Override public void onComplete() {
    super.onComplete();
    this.presenter.captchaViewModel.postCaptchaResult(11);
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;
  }
}
