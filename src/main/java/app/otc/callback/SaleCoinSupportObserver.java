/*
 * Receives the currencies supported for a sale. It stores the result's currency on the sale model
 * and publishes the whole result through supportCoinsLiveData.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.otc.data.SupportCoinResult;
import com.zentatix.android.otc.presenter.SaleDispatchPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

/**
 * 加载支持的货币
 */
public class SaleCoinSupportObserver extends BasePresenterObserver {
    public final SaleDispatchPresenter presenter;

    public SaleCoinSupportObserver(SaleDispatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        SupportCoinResult coinResult = (SupportCoinResult) data;
        // A null result skips the currency update but is still posted, so observers receive null
        // in that case.
        if (null != coinResult) {
            presenter.saleModel.setCurrency(coinResult.getCurrency());
        }

        SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
        if (saleViewModel.supportCoinsLiveData == null) {
            saleViewModel.supportCoinsLiveData = new MutableLiveData<>();
        }
        saleViewModel.supportCoinsLiveData.setValue(coinResult);
    }
}
