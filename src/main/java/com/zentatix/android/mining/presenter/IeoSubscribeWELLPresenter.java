/*
 * Holds the state for an IEO subscription form: amount, total, minimum, price and fee as strings
 * that start at "0", a display scale of 2, USDT as pay coin, the API holders, and the owner's
 * IeoViewModel. The subscribeType the caller passes decides the unit shown: type 3 uses the
 * localized DRC asset name and any other type uses USDT.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.R;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import asset.api.AssetApiHelper;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.q.api.IeoApiHolder;

public class IeoSubscribeWELLPresenter extends RxLifecyclePresenter {
    public String amount;
    public String total;
    public String minAmount;
    public String price;

    public String fee;

    public boolean isAuctionMode;
    public int subscribeType;
    public int scale;
    public String payCoin;
    public String coinUnit;

    public AssetApiHelper subscribeRequest;
    public IeoApiHolder apiHolder;

    public IeoViewModel ieoViewModel;

    public IeoSubscribeWELLPresenter(LifecycleContext context, int subscribeType) {
        super(context);
        amount = "0";
        total = "0";
        minAmount = "0";
        price = "0";
        fee = "0";

        scale = 2;
        // Must be assigned before coinUnit, because isSpecialType reads it.
        this.subscribeType = subscribeType;
        payCoin = "USDT";

        subscribeRequest = new AssetApiHelper();
        apiHolder = new IeoApiHolder();
        ieoViewModel = AppBootstrap.viewModelProviderForOwner(context).get(IeoViewModel.class);
        coinUnit = isSpecialType() ? AppUtils.getString(R.string.asset_name_drc) : "USDT";
    }

    /**
     * True only for subscribeType 3. For example, type 3 makes coinUnit the localized asset name,
     * while types 1 or 2 make it USDT.
     */
    public boolean isSpecialType() {
        return subscribeType == 3;
    }
}
