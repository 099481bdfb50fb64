/*
 * Consumer that casts each emitted item to RechargeAddressManagerData and passes its item list to
 * the address manager presenter's view for display.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.RechargeAddressManagerData;
import com.zentatix.android.asset.presenter.AddressManagerPresenter;

import io.reactivex.functions.Consumer;

public final class AddressListConsumer implements Consumer {

    public final AddressManagerPresenter presenter;

    public AddressListConsumer(AddressManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        RechargeAddressManagerData result = (RechargeAddressManagerData) data;
        // A null result is not dropped but passed on as showAddresses(null), so the view's
        // showAddresses must accept null.
        if (result != null) {
            presenter.view.showAddresses(result.getItems());
        } else {
            presenter.view.showAddresses(null);
        }
    }
}
