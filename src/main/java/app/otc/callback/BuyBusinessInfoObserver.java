/*
 * Saves the fetched business info on the buy presenter's price formatter, then sets the sale view
 * model's loadingLiveData to true, the same signal the balance callback sends.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

public class BuyBusinessInfoObserver extends BasePresenterObserver {
    public final OTCBuyPresenter presenter;

    public BuyBusinessInfoObserver(OTCBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object model) {
        OTCBusinessInfoData data = (OTCBusinessInfoData) model;
        // There is no null check here, unlike the balance callback, so a null result is stored as
        // the info and the loading signal is still sent.
        presenter.priceFormatter.info = data;
        SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
        if (saleViewModel.loadingLiveData == null) {
            saleViewModel.loadingLiveData = new MutableLiveData<>();
        }
        saleViewModel.loadingLiveData.setValue(Boolean.TRUE);
    }


}
