/*
 * Keeps the add-address page's state: the coin symbol, the picked chain code and the entry type.
 * It also gets the page's AddCoinAddressViewModel from the host at construction. addressType
 * starts at 1, so a new page starts in select mode until it is changed.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.vm.AddCoinAddressViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the add-address page: the coin, the chain picked (kept in {@link #address}) and
 * whether the entry is a withdraw address (type 1, with a chain) or an internal transfer account.
 */
public class AddCoinAddressBookPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    public String coinSymbol;
    /** The code of the chain picked for the address. */
    public String address;
    /**
     * Only the value 1 turns on select mode; every other value turns it off.
     */
    public int addressType = 1;
    public AddCoinAddressViewModel addressViewModel;

    public AddCoinAddressBookPresenter(LifecycleContext host) {
        super(host);
        addressViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AddCoinAddressViewModel.class);
    }

    /** A withdraw address is saved per chain, so the chain list is shown to pick from. */
    public boolean isSelectMode() {
        return addressType == 1;
    }

    /**
     * Returns null until a chain has been stored in address.
     */
    public String getSelectedAddress() {
        return address;
    }
}
