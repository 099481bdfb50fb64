/*
 * Stores the fetched asset balance's available amount and precision on the buy presenter's price
 * formatter. It then sets loadingLiveData to true so observers know the balance data is in place.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

public class BuyBalanceObserver extends BasePresenterObserver {

    public final OTCBuyPresenter presenter;

    public BuyBalanceObserver(OTCBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetBalanceData result = (AssetBalanceData) data;
        // A null result returns early, which leaves the formatter unchanged and posts nothing to
        // loadingLiveData.
        if (null == result) {
            return;
        }

        presenter.priceFormatter.availableBalance = result.getAvailable();
        presenter.priceFormatter.precision = result.getPrecision();

        SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
        if (saleViewModel.loadingLiveData == null) {
            saleViewModel.loadingLiveData = new MutableLiveData<>();
        }
        saleViewModel.loadingLiveData.setValue(Boolean.TRUE);
    }
}
