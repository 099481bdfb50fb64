/*
 * Takes the fetched balance for a VaultAccessPresenter, stores its available amount on the
 * presenter, and republishes it through the view model's amount LiveData, which is created on
 * first use.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.financial.presenter.VaultAccessPresenter;
import com.zentatix.android.financial.vm.VaultAccessViewModel;

import app.ui.mvp.BasePresenterObserver;

public class VaultBalanceSubscriber extends BasePresenterObserver<AssetBalanceData> {
    public final VaultAccessPresenter mVaultAccessPresenter;

    public VaultBalanceSubscriber(VaultAccessPresenter VaultAccessPresenter) {
        this.mVaultAccessPresenter = VaultAccessPresenter;
    }

    @Override // io.reactivex.Observer
    public void onNext(AssetBalanceData balanceData) {
        // A null balance is dropped and nothing is published.
        if (balanceData == null) {
            return;
        }
        this.mVaultAccessPresenter.available = balanceData.getAvailable();
        VaultAccessViewModel viewModel = this.mVaultAccessPresenter.viewModel;
        if (viewModel.amount == null) {
            viewModel.amount = new MutableLiveData<>();
        }
        // Publishing the presenter field keeps the field and the LiveData in step.
        viewModel.amount.setValue(this.mVaultAccessPresenter.available);
    }
}
