/*
 * Publishes the outcome of an address check into the presenter's addressViewModel.address
 * LiveData. The address captured at construction is published when the check is valid, and null
 * otherwise, so observers can tell an accepted address from a rejected one.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.AddCoinAddressBookPresenter;
import com.zentatix.android.asset.vm.AddCoinAddressViewModel;

import app.ui.mvp.BasePresenterObserver;

public class AddCoinAddressCheckObserver extends BasePresenterObserver {
  public final AddCoinAddressBookPresenter presenter;
  public final String address;

  public AddCoinAddressCheckObserver(AddCoinAddressBookPresenter presenter, String address) {
    this.presenter = presenter;
    this.address = address;
  }

  @Override public void onNext(Object o) {
    CheckData data = (CheckData) o;

    AddCoinAddressViewModel viewModel = this.presenter.addressViewModel;
    // A null CheckData leaves this null, the same as an invalid result.
    String validAddress = null;
    if (data != null && data.isValid()) {
      validAddress = this.address;
    }
    // The LiveData is created on first use, and setValue, per LiveData rules, must be called on
    // the main thread.
    if (viewModel.address == null) {
      viewModel.address = new MutableLiveData<>();
    }
    viewModel.address.setValue(validAddress);
  }
}
