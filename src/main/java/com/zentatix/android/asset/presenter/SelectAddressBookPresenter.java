/*
 * Holds what the address-book picker needs: the source number, the coin, and that coin's code and
 * picked chain, copied once at construction. It also holds the AddressBookViewModel fetched from
 * the host's provider. No request is made here; callers use apiHelper with these fields.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.vm.AddressBookViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the address picker: the book's addresses of one coin, for a withdraw (source 1,
 * only the chain picked) or an internal transfer.
 */
public class SelectAddressBookPresenter extends RxLifecyclePresenter {
    public AssetApiHelper apiHelper = new AssetApiHelper();
    public int source;
    public CoinType coinType;
    public String coinCode;
    public String selectChain;
    public AddressBookViewModel addressBookViewModel;

    public SelectAddressBookPresenter(LifecycleContext host, int source, CoinType coinType) {
        super(host);
        this.source = source;
        this.coinType = coinType;
        // A null coin is allowed; coinCode and selectChain then stay null.
        if (coinType != null) {
            coinCode = coinType.getCode();
            selectChain = coinType.getSelectChain();
        }
        addressBookViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AddressBookViewModel.class);
    }
}
