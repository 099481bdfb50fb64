/*
 * Observer that completes a coin switch on the pay page. When the balance list arrives, it makes
 * the chosen coin's code the presenter's coinCode. It then publishes the coin and the balances
 * together as PaySwitchCoinData on the switchCoin LiveData.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.PaySwitchCoinData;
import com.zentatix.android.asset.presenter.PayPresenter;
import com.zentatix.android.asset.vm.PayViewModel;

import app.ui.mvp.BasePresenterObserver;

import java.util.List;

public class PaySwitchCoinObserver extends BasePresenterObserver {

    public final PayPresenter presenter;
    public final CoinType coinType;

    public PaySwitchCoinObserver(PayPresenter presenter, CoinType coinType) {
        this.presenter = presenter;
        this.coinType = coinType;
    }

    @Override
    public void onNext(Object data) {
        List balanceDataList = (List) data;
        // coinCode is updated before the post, so anything that reacts to switchCoin already sees
        // the new code on the presenter.
        presenter.coinCode = coinType.getCode();
        PaySwitchCoinData switchCoinData = new PaySwitchCoinData(coinType, balanceDataList);
        PayViewModel payViewModel = presenter.payViewModel;
        if (payViewModel.switchCoin == null) {
            payViewModel.switchCoin = new MutableLiveData<>();
        }
        payViewModel.switchCoin.setValue(switchCoinData);
    }
}
