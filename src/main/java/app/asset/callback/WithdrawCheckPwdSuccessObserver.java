/*
 * Runs after a withdraw request succeeds. It shows the withdraw success toast, dismisses the
 * presenter's WithdrawCheckPasswordDialog and opens the market main screen with
 * MainRouteParams(4). Any emitted value counts as success.
 */
package app.asset.callback;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.asset.presenter.WithdrawCheckPwdPresenter;
import com.zentatix.android.market.api2.data.MainRouteParams;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

public class WithdrawCheckPwdSuccessObserver extends BasePresenterObserver {
  public final WithdrawCheckPwdPresenter presenter;

  public WithdrawCheckPwdSuccessObserver(WithdrawCheckPwdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;

    AppUtils.showToast(AppUtils.getString(R.string.withdraw_request_commit_success));

    // The cast assumes the presenter's view is a WithdrawCheckPasswordDialog; any other view type
    // throws ClassCastException.
    WithdrawCheckPasswordDialog dialog =
        (WithdrawCheckPasswordDialog) this.presenter.getView();
    dialog.dismissDialog2();

    MainRouteParams params = new MainRouteParams(4);
    AppUtils.openMarketMain(this.presenter.getContext(), params);
  }
}
