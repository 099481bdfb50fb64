/*
 * Publishes withdraw-condition data into the presenter's withdrawViewModel.conditionData LiveData,
 * creating it on first use. Unlike WithdrawConditionObserver2, it does not store the data on the
 * presenter.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import io.reactivex.functions.Consumer;

public final class InternalTransferConditionConsumer implements Consumer {
  public final InternalTransferPresenter presenter;

  public InternalTransferConditionConsumer(InternalTransferPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object data) {
    WithdrawConditionData conditionData = (WithdrawConditionData) data;
    WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
    if (viewModel.conditionData == null) {
      viewModel.conditionData = new MutableLiveData<>();
    }
    // A null condition is published as is and sets the value observers see to null.
    viewModel.conditionData.setValue(conditionData);
  }
}
