/*
 * Holds the state for a mining access request: the access code, an amount string, the access type
 * and a precision of 8 decimal places, plus the API holders and the owner's MiningViewModel.
 */
package com.zentatix.android.mining.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import asset.api.AssetApiHelper;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.MiningApiHolder;

public class MiningAccessPresenter extends RxLifecyclePresenter {
    public String accessCode;
    public String amount;
    public int accessType;
    public int precision;

    public AssetApiHelper accessRequest;
    public MiningApiHolder repository;

    public MiningViewModel miningViewModel;

    public MiningAccessPresenter(LifecycleContext context, String accessCode, String amount, int accessType) {
        super(context);
        this.amount = "0";
        precision = 8;

        this.accessCode = accessCode;
        this.accessType = accessType;

        // Type 1 gets an AssetApiHelper and keeps amount at "0" whatever was passed. Other types
        // leave accessRequest null and take the passed amount unless it is null or empty, in which
        // case it stays "0".
        if (isAccessType()) {
            accessRequest = new AssetApiHelper();
        } else if (!TextUtils.isEmpty(amount)) {
            String newAmount = amount;
            this.amount = newAmount;
        }

        repository = new MiningApiHolder();
        miningViewModel = AppBootstrap.viewModelProviderForOwner(context).get(MiningViewModel.class);
    }

    public boolean isAccessType() {
        return accessType == 1;
    }
}
