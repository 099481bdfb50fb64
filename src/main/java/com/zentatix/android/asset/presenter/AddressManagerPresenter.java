/*
 * Loads the withdraw address book for a host page. The constructor casts the host to
 * AddressManagerView, so the host must implement it or construction throws ClassCastException.
 * loadAddresses asks for page 1 with PAGE_SIZE entries and binds the request to the host's
 * lifecycle. The result goes to AddressListConsumer, which gets this presenter.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.data.RechargeAddressData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.asset.callback.AddressListConsumer;
import app.network.ApiPaths;
import app.rx.lifecycle.LifecycleBinder;
import f.d.a.context.LifecycleContext;

import java.util.List;

/**
 * Presenter of the withdraw address book: lists every saved address; a delete reloads the list.
 */
public class AddressManagerPresenter extends RxLifecyclePresenter {
    /** The page that shows the book. */
    public interface AddressManagerView {
        void showAddresses(List<RechargeAddressData> addresses);
    }

    /**
     * Only page 1 is ever requested, so a book of more than 500 entries shows just the first 500.
     */
    public static final int PAGE_SIZE = 500;

    public AssetApiHelper model = new AssetApiHelper();
    public AddressManagerView view;

    public AddressManagerPresenter(LifecycleContext host) {
        super(host);
        view = (AddressManagerView) host;
    }

    public <T> LifecycleBinder<T> bindLifecycle() {
        return bindToLifecycle();
    }

    /** The whole book in one page: the page filters and sorts it locally. */
    public void loadAddresses() {
        model.api.getRechargeAddressBookPage(ApiPaths.host, null, 1, PAGE_SIZE)
                .as(bindToLifecycle())
                .subscribe(new AddressListConsumer(this));
    }

    /**
     * Alias of loadAddresses, so every reload goes through the same single request.
     */
    public void loadAddressList() {
        loadAddresses();
    }
}
