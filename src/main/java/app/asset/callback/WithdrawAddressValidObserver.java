/*
 * Publishes the outcome of a withdraw address check into the presenter's withdrawViewModel.address
 * LiveData. The captured address is published when the check is valid, and null otherwise.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

public class WithdrawAddressValidObserver extends BasePresenterObserver {
  public final WithdrawPresenter presenter;
  public final String address;

  public WithdrawAddressValidObserver(WithdrawPresenter presenter,
      String address) {
    this.presenter = presenter;
    this.address = address;
  }

  @Override public void onNext(final Object object) {
    CheckData data = (CheckData) object;

    WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
    // A null CheckData leaves this null, the same as an invalid result.
    String validAddress = null;
    if (data != null && data.isValid()) {
      validAddress = address;
    }
    // The LiveData is created on first use; setValue must run on the main thread.
    if (viewModel.address == null) {
      viewModel.address = new MutableLiveData<>();
    }
    viewModel.address.setValue(validAddress);
  }
}
