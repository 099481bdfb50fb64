/*
 * Receives the spot balance fetched for a BddAccessPresenter, stores its available amount on the
 * presenter, and publishes that amount through the view model's available LiveData.
 */
package app.financial.presenter;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.financial.presenter.BddAccessPresenter;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

public class BddBalanceSubscriber extends BasePresenterObserver<AssetBalanceData> {
    public final BddAccessPresenter mBddAccessPresenter;

    public BddBalanceSubscriber(BddAccessPresenter BddAccessPresenter) {
        this.mBddAccessPresenter = BddAccessPresenter;
    }

    @Override // io.reactivex.Observer
    public void onNext(@NonNull AssetBalanceData balanceData) {
        // A null item is ignored, and the previous available value stays in place.
        if (balanceData == null) {
            return;
        }
        this.mBddAccessPresenter.spotAvailable = balanceData.getAvailable();
        BddAccessViewModel viewModel = this.mBddAccessPresenter.viewModel;
        // The LiveData is created on first use; setValue must run on the main thread, so this
        // subscriber has to receive items there.
        if (viewModel.available == null) {
            viewModel.available = new MutableLiveData<>();
        }
        viewModel.available.setValue(this.mBddAccessPresenter.spotAvailable);
    }
}
