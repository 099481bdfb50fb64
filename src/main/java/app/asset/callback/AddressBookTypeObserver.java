/*
 * Observer that, on each emission, ignores the received data and writes the type value given at
 * construction into the address book view model's selectedPosition LiveData. It creates that
 * LiveData first if it is still null.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.presenter.SelectAddressBookPresenter;
import com.zentatix.android.asset.vm.AddressBookViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * Once an address is deleted, posts the deleted row's position (given as type), whatever data arrives.
 */
public class AddressBookTypeObserver extends BasePresenterObserver {

    public final SelectAddressBookPresenter presenter;

    public final int type;

    public AddressBookTypeObserver(SelectAddressBookPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onNext(Object data) {
        AddressBookViewModel addressBookViewModel = presenter.addressBookViewModel;
        // The position is fixed when the observer is built, so new AddressBookTypeObserver(p, 3)
        // posts 3 on every emission.
        int position = type;
        if (addressBookViewModel.selectedPosition == null) {
            addressBookViewModel.selectedPosition = new MutableLiveData<>();
        }
        addressBookViewModel.selectedPosition.setValue(position);
    }
}
