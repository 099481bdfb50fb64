package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.vm.WithdrawViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * Posts the checked address to the address LiveData when valid, otherwise null.
 */
public class TransferAddressObserver extends BasePresenterObserver {

    public final InternalTransferPresenter presenter;

    public final String address;

    public TransferAddressObserver(InternalTransferPresenter presenter, String address) {
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void onNext(Object data) {
        CheckData checkData = (CheckData) data;
        WithdrawViewModel withdrawViewModel = presenter.withdrawViewModel;
        // A null or invalid check posts null: the page then says the code was not valid.
        String validAddress = checkData != null && checkData.isValid() ? address : null;
        if (withdrawViewModel.address == null) {
            withdrawViewModel.address = new MutableLiveData<>();
        }
        withdrawViewModel.address.setValue(validAddress);
    }
}
