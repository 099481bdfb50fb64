/*
 * Disables the drawer's logout control while a logout request runs and re-enables it on a result
 * or an error; on error it also refreshes the account display.
 */
package app.main.view;

import com.zentatix.android.main.view.MainDrawerContentLayout;

import app.ui.mvp.ResultObserver;

public class AccountLogoutCallback extends ResultObserver {

  public final MainDrawerContentLayout layout;

  public AccountLogoutCallback(MainDrawerContentLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onStart() {
    layout.accountLogout.setEnabled(false);
  }

  @Override
  public void onNext(Object o) {
    layout.accountLogout.setEnabled(true);
  }

  @Override
  public void onError(int code, String desc, Throwable e) {
    layout.accountLogout.setEnabled(true);
    layout.refreshAccount();
  }

}
