/*
 * Runs after a transfer request succeeds. It shows a success toast, dismisses the presenter's
 * WithdrawCheckPasswordDialog and opens the market main screen with MainRouteParams(4). The
 * emitted string is not examined, so any value counts as success.
 */
package app.asset.callback;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.asset.presenter.WithdrawCheckPwdPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.market.api2.data.MainRouteParams;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

public class TransferCheckPwdSuccessObserver extends BasePresenterObserver {
  public final WithdrawCheckPwdPresenter presenter;

  public TransferCheckPwdSuccessObserver(WithdrawCheckPwdPresenter presenter,
      IViewModel viewModel, int state) {
    super(viewModel, state);

    this.presenter = presenter;
  }

  @Override public void onNext(final Object object) {
    String data = (String) object;

    AppUtils.showToast(AppUtils.getString(R.string.transfer_request_commit_success));

    // The cast assumes the presenter's view is a WithdrawCheckPasswordDialog; any other view type
    // throws ClassCastException.
    WithdrawCheckPasswordDialog dialog =
        (WithdrawCheckPasswordDialog) this.presenter.getView();
    dialog.dismissDialog2();

    MainRouteParams params = new MainRouteParams(4);
    // Navigation starts from the presenter's context after the dialog has been dismissed.
    AppUtils.openMarketMain(this.presenter.getContext(), params);
  }
}
