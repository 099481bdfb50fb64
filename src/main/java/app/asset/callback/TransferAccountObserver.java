/*
 * Observer that receives the account check result for an internal transfer. It writes either the
 * address given at construction or null into the withdraw view model's address LiveData, creating
 * that LiveData first if needed.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

// Posts the address when it was found valid, otherwise null
public class TransferAccountObserver extends BasePresenterObserver {

    public final InternalTransferPresenter presenter;

    public final String address;

    public TransferAccountObserver(InternalTransferPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }


    @Override
    public void onNext(Object data) {
        CheckData checkData = (CheckData) data;
        WithdrawViewModel withdrawViewModel = presenter.withdrawViewModel;
        // Both a null check result and isValid() returning false give null. Only a non-null valid
        // result passes the stored address on.
        String validAddress = checkData != null && checkData.isValid() ? address : null;
        if (withdrawViewModel.address == null) {
            withdrawViewModel.address = new MutableLiveData<>();
        }
        withdrawViewModel.address.setValue(validAddress);
    }
}
