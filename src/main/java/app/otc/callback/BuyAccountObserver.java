/*
 * Handles the account lookup made during an OTC buy. On success it pushes the account's auth
 * status to the user service. On error or on a non-null success it writes the same key into the
 * sale view model's messageLiveData, so observers of that LiveData are signalled either way.
 * Whichever callback runs first creates the LiveData.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

public class BuyAccountObserver extends BasePresenterObserver {

    public final OTCBuyPresenter presenter;
    /**
     * Value written to messageLiveData on both the error and success paths; it is set once in the
     * constructor.
     */
    public final String key;

    public BuyAccountObserver(OTCBuyPresenter presenter, IViewModel viewModel, int loadState, String key) {
        super(viewModel, loadState);
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void showError(int requestCode, String message, Throwable e) {
        super.showError(requestCode, message, e);
        SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
        if (saleViewModel.messageLiveData == null) {
            saleViewModel.messageLiveData = new MutableLiveData<>();
        }
        saleViewModel.messageLiveData.setValue(key);
    }

    @Override
    public void onNext(Object data) {
        AccountData account = (AccountData) data;
        // A null account returns before anything is published, so no message is posted and the
        // auth status is left as it was.
        if (null == account) {
            return;
        }

        UserService.getInstance().updateAuthStatus(account.getAuth());
        SaleTransactionViewModel saleViewModel = presenter.saleViewModel;
        if (saleViewModel.messageLiveData == null) {
            saleViewModel.messageLiveData = new MutableLiveData<>();
        }
        saleViewModel.messageLiveData.setValue(key);
    }

}
