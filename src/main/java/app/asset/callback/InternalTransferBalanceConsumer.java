/*
 * Copies the available, frozen and locked amounts from an AssetBalanceData into the presenter's
 * current CoinType. It then republishes that CoinType through withdrawViewModel.coinType. Null
 * data, or a presenter with no coin type, leaves everything unchanged.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.CoinType_Balance;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import io.reactivex.functions.Consumer;

public final class InternalTransferBalanceConsumer implements Consumer {
  public final InternalTransferPresenter presenter;

  public InternalTransferBalanceConsumer(InternalTransferPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object data) {
    AssetBalanceData balanceData = (AssetBalanceData) data;
    if (balanceData != null) {
      CoinType coinType = this.presenter.coinType;
      if (coinType != null) {
        CoinType_Balance balance = coinType.getBalance();
        // A new CoinType_Balance created here is attached to coinType so these values are kept.
        if (balance == null) {
          balance = new CoinType_Balance();
          coinType.setBalance(balance);
        }
        // Only these three balance fields are overwritten; any other fields already on the balance
        // object keep their values.
        balance.setAvailable(balanceData.getAvailable());
        balance.setFrozen(balanceData.getFrozen());
        balance.setLocked(balanceData.getLocked());
        // The same CoinType instance is republished, so observers see the updated balance fields
        // through it.
        WithdrawViewModel viewModel = this.presenter.withdrawViewModel;
        CoinType currentCoinType = this.presenter.coinType;
        // The LiveData is created on first use; setValue must run on the main thread.
        if (viewModel.coinType == null) {
          viewModel.coinType = new MutableLiveData<>();
        }
        viewModel.coinType.setValue(currentCoinType);
      }
    }
  }
}
