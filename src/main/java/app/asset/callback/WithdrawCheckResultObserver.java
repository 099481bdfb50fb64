/*
 * Handles the address check made before a withdrawal. When the check is valid, it copies the
 * address, memo and amount captured at construction into presenter.withdrawParams, and it passes
 * the condition's auth requirements together with those params to withdrawViewModel as a
 * CheckResult. A null or invalid check shows a hint toast and leaves withdrawParams untouched.
 */
package app.asset.callback;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.data.CheckResult;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.ui.mvp.BasePresenterObserver;
import app.common.util.AppUtils;

public class WithdrawCheckResultObserver extends BasePresenterObserver {
  public final WithdrawPresenter presenter;

  /**
   * These are the values the user entered when the check was started; they are written to the
   * params only after the check passes.
   */
  public final String address;
  public final String memo;
  public final String amount;

  public WithdrawCheckResultObserver(WithdrawPresenter presenter,
      IViewModel viewModel, int state, String address, String memo, String amount) {
    super(viewModel, state);

    this.presenter = presenter;

    this.address = address;
    this.memo = memo;
    this.amount = amount;
  }

  @Override public void onNext(final Object object) {
    CheckData data = (CheckData )object;

    if (data != null && data.isValid()) {
      this.presenter.withdrawParams.setAddress(this.address);
      this.presenter.withdrawParams.setMemo(this.memo);
      this.presenter.withdrawParams.setAmount(this.amount);

      // withdrawCondition is filled by WithdrawConditionObserver2; if it has not arrived yet, the
      // CheckResult carries a null auth.
      WithdrawConditionData condition = this.presenter.withdrawCondition;
      CheckResult checkResult =
          new CheckResult(condition != null ? condition.getAuth() : null,
              this.presenter.withdrawParams);
      this.presenter.withdrawViewModel.setCheckResult(checkResult);
    } else {
      AppUtils.showToast(AppUtils.getString(R.string.input_right_withdraw_address_hint));
    }
  }
}
