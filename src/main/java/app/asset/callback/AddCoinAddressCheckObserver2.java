/*
 * Handles the result of an address check for the address book page. When the returned check data
 * is non-null and reports valid, the address given at construction is published to the presenter's
 * view model label. Otherwise null is published, which clears the label.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.AddCoinAddressBookPresenter;
import com.zentatix.android.asset.vm.AddCoinAddressViewModel;

import app.ui.mvp.BasePresenterObserver;

public class AddCoinAddressCheckObserver2 extends BasePresenterObserver {
    public final AddCoinAddressBookPresenter presenter;
    public final String address;
    public AddCoinAddressCheckObserver2(AddCoinAddressBookPresenter presenter, String address) {
        super();
        this.presenter = presenter;
        this.address = address;
    }


    @Override
    public void onNext(Object object) {
        CheckData data = (CheckData) object;
        AddCoinAddressViewModel model = presenter.addressViewModel;
        String addr = null;
        if(data != null && data.isValid()) {
            addr = address;
        }
        // The LiveData is created on first use, so a result can be published even if the view
        // model never set it up.
        if(model.addressLabel == null) {
            model.addressLabel = new MutableLiveData<>();
        }
        model.addressLabel.setValue(addr);
    }
}
