/*
 * Holds the state for subscribing to an offering: string amounts that start at "0", a display
 * scale of 2, USDT as both pay coin and unit, the asset and IEO API holders, and the owner's
 * IeoViewModel from AppBootstrap's provider.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import asset.api.AssetApiHelper;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.IeoApiHolder;

public class Ieo1SubscribeWELLPresenter extends RxLifecyclePresenter {
    /**
     * Amounts are held as decimal strings rather than numbers, and the constructor sets each one
     * to "0".
     */
    public String subscribeAmount;
    public String totalAmount;
    public String balance;
    public String price;

    public int scale;
    public String payCoin;
    public String unit;

    // The least amount one subscription takes; the offering data names none, so any positive amount.
    public String minQuota = "0";

    public AssetApiHelper subscribeRequest;
    public IeoApiHolder repository;

    public IeoViewModel ieoViewModel;

    public Ieo1SubscribeWELLPresenter(LifecycleContext context, int subscribeType) {
        super(context);
        subscribeAmount = "0";
        totalAmount = "0";
        balance = "0";
        price = "0";

        scale = 2;
        payCoin = "USDT";

        subscribeRequest = new AssetApiHelper();
        repository = new IeoApiHolder();
        ieoViewModel = AppBootstrap.viewModelProviderForOwner(context).get(IeoViewModel.class);
        unit = "USDT";
    }
}
