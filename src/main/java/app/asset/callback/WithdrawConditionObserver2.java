/*
 * Stores withdraw-condition data on presenter.withdrawCondition, where WithdrawCheckResultObserver
 * reads the auth requirements, and publishes the same data to withdrawViewModel.conditionData.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

public class WithdrawConditionObserver2 extends BasePresenterObserver {
  public final WithdrawPresenter presenter;

  public WithdrawConditionObserver2(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(final Object object) {
    WithdrawConditionData data = (WithdrawConditionData) object;

    // The presenter field is set before publishing, so observers that react to the LiveData find
    // it already updated.
    this.presenter.withdrawCondition = data;
    WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
    if (viewModel.conditionData == null) {
      viewModel.conditionData = new MutableLiveData<>();
    }
    viewModel.conditionData.setValue(data);
  }
}
