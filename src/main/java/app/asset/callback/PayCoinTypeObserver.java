/*
 * Observer that searches all coin types in the result for the one whose code equals the
 * presenter's coinCode. It publishes that single CoinType to the pay view model's coinType
 * LiveData.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.PayPresenter;
import com.zentatix.android.asset.vm.PayViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class PayCoinTypeObserver extends BasePresenterObserver {

    public final PayPresenter presenter;

    public PayCoinTypeObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetCoinTypeResult coinTypeResult = (AssetCoinTypeResult) data;
        // A null result, an empty list or a missing match posts nothing, so coinType keeps
        // whatever value it had before.
        if (coinTypeResult != null && AppUtils.isListNotEmpty(coinTypeResult.getAll())) {
            for (CoinType coinType : coinTypeResult.getAll()) {
                if (TextUtils.equals(coinType.getCode(), presenter.coinCode)) {
                    PayViewModel payViewModel = presenter.payViewModel;
                    if (payViewModel.coinType == null) {
                        payViewModel.coinType = new MutableLiveData<>();
                    }
                    payViewModel.coinType.setValue(coinType);
                    // Only the first match is published; any later entry with the same code is
                    // ignored.
                    break;
                }
            }
        }
    }
}
