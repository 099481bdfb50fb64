/*
 * Stores the available balance and its precision on the mining access presenter, then publishes
 * the amount through the mining view model's statusMessage LiveData.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.presenter.MiningAccessPresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取余额订阅器，用liveData提供给dialog
 */
public class MiningAccessBalanceSubscriber extends BasePresenterObserver {

    public final MiningAccessPresenter presenter;

    public MiningAccessBalanceSubscriber(MiningAccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetBalanceData balanceData = (AssetBalanceData) data;
        //保存余额信息
        if (balanceData != null) {
            // Both fields are written before the update is posted, so code that reacts to
            // statusMessage can read a matching amount and precision from the presenter.
            presenter.amount = balanceData.getAvailable();
            presenter.precision = balanceData.getPrecision();
            MiningViewModel miningViewModel = presenter.miningViewModel;
            String amount = presenter.amount;
            // statusMessage is created on first use. A null balance skips both the stored fields
            // and the update.
            if (miningViewModel.statusMessage == null) {
                miningViewModel.statusMessage = new MutableLiveData<>();
            }
            miningViewModel.statusMessage.setValue(amount);
        }
    }
}
