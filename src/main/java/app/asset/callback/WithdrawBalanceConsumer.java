/*
 * Copies the available, frozen and locked amounts from an AssetBalanceData into the presenter's
 * current CoinType and republishes that CoinType through withdrawViewModel.coinType. Null data, or
 * no selected coin type, changes nothing.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.CoinType_Balance;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import io.reactivex.functions.Consumer;

public final class WithdrawBalanceConsumer implements Consumer {
  public final WithdrawPresenter presenter;

  public WithdrawBalanceConsumer(WithdrawPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object data) {
    AssetBalanceData balanceData = (AssetBalanceData) data;
    if (balanceData != null) {
      CoinType coinType = this.presenter.coinType;
      if (coinType != null) {
        CoinType_Balance balance = coinType.getBalance();
        // A balance created here is attached to coinType, so these values reach observers.
        if (balance == null) {
          balance = new CoinType_Balance();
          coinType.setBalance(balance);
        }
        // Only these three fields are overwritten; other fields of the balance keep their values.
        balance.setAvailable(balanceData.getAvailable());
        balance.setFrozen(balanceData.getFrozen());
        balance.setLocked(balanceData.getLocked());
        // The same CoinType instance is published again, so observers read the updated balance
        // through it.
        WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
        CoinType currentCoinType = this.presenter.coinType;
        if (viewModel.coinType == null) {
          viewModel.coinType = new MutableLiveData<>();
        }
        viewModel.coinType.setValue(currentCoinType);
      }
    }
  }
}
