/*
 * Receives the contact parameter map, stores it on the presenter and publishes it through the
 * presenter's ContactViewModel for the view to observe.
 */
package account.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.presenter.ContactUsPresenter;
import com.zentatix.android.account.vm.ContactViewModel;

import java.util.HashMap;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class ContactUsObserver extends BasePresenterObserver {
    public final ContactUsPresenter presenter;

    public ContactUsObserver(ContactUsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        HashMap<String, String> params = (HashMap<String, String>)data;
        // A map that fails isMapNotEmpty is dropped, so both presenter.params and the LiveData
        // keep their earlier values.
        if(AppUtils.isMapNotEmpty(params)){
            presenter.params = params;
            ContactViewModel contactViewModel = presenter.contactViewModel;
            if (contactViewModel.contactMap == null) {
                // Created the first time a non-empty map arrives.
                contactViewModel.contactMap = new MutableLiveData<>();
            }
            contactViewModel.contactMap.setValue(params);
        }
    }
}
