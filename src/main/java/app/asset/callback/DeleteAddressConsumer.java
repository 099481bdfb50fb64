/*
 * Consumer run on a delete result: it shows the delete_success toast and then reloads the address
 * list through the presenter, so the list is fetched again after the deletion.
 */
package app.asset.callback;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.presenter.AddressManagerPresenter;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class DeleteAddressConsumer implements Consumer {

    public final AddressManagerPresenter presenter;

    public DeleteAddressConsumer(AddressManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        AppUtils.showToastRes(R.string.delete_success);
        presenter.loadAddressList();
    }
}
