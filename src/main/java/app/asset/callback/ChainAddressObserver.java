/*
 * Observer that receives the chain address list for the address selection presenter and publishes
 * it to the address book view model's addresses LiveData. When the presenter's source is 1, only
 * entries whose chain equals selectChain are published. For any other source the whole list goes
 * out unchanged. A null or empty list instead posts the EMPTY state to the presenter's view model,
 * if it has one.
 */
package app.asset.callback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.asset.presenter.SelectAddressBookPresenter;
import com.zentatix.android.asset.vm.AddressBookViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

import java.util.ArrayList;
import java.util.List;

public class ChainAddressObserver extends BasePresenterObserver {

    public final SelectAddressBookPresenter presenter;

    public ChainAddressObserver(SelectAddressBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        List addressData = (List) data;
        if (AppUtils.isListNotEmpty(addressData)) {
            // Source 1 shows only the addresses of the selected chain
            boolean isEosChain = presenter.source == 1;
            if (isEosChain) {
                // Filtering keeps the original order. If nothing matches, an empty list is posted
                // and not the EMPTY state; for example, three addresses that all belong to other
                // chains give an empty addresses value.
                ArrayList<ChainAddressData> accountData = new ArrayList<>();
                for (ChainAddressData addressData1 : (List<ChainAddressData>) addressData) {
                    if (TextUtils.equals(addressData1.getChain(), presenter.selectChain)) {
                        accountData.add(addressData1);
                    }
                }
                AddressBookViewModel addressBookViewModel = presenter.addressBookViewModel;
                if (addressBookViewModel.addresses == null) {
                    addressBookViewModel.addresses = new MutableLiveData<>();
                }
                addressBookViewModel.addresses.setValue(accountData);
            } else {
                AddressBookViewModel addressBookViewModel = presenter.addressBookViewModel;
                if (addressBookViewModel.addresses == null) {
                    addressBookViewModel.addresses = new MutableLiveData<>();
                }
                addressBookViewModel.addresses.setValue(addressData);
            }

        } else {
            IViewModel viewModel = presenter.viewModel;
            // The view model may be null, in which case the empty state is simply not posted.
            if (viewModel != null) {
                viewModel.postState(StateData.State.EMPTY, Boolean.TRUE);
            }
        }
    }
}
