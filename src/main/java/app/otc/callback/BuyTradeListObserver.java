/*
 * Checks a trade list that is fetched before a buy. A non-empty list lets the presenter submit the
 * order with the stored key; an empty or null list sets priceLiveData to null instead.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import java.util.List;

public class BuyTradeListObserver extends BasePresenterObserver {
    public final OTCBuyPresenter presenter;
    public final String key;

    public BuyTradeListObserver(OTCBuyPresenter presenter, IViewModel viewModel, int loadState, String key) {
        super(viewModel, loadState);
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onNext(Object data) {
        List result = (List) data;
        // Only whether the list has any items decides the branch; the elements themselves are
        // never read here.
        if (AppUtils.isListNotEmpty(result)) {
            presenter.submitOrder(key);
        } else {
            SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
            if (saleViewModel.priceLiveData == null) {
                saleViewModel.priceLiveData = new MutableLiveData<>();
            }
            // Null is the value posted in the empty case, and the LiveData is created first if it
            // does not exist yet.
            saleViewModel.priceLiveData.setValue(null);
        }
    }

}
