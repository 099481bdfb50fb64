/*
 * Holds what an internal transfer needs between the page and the password step. The coin and its
 * transfer condition are set by callers once they are loaded. A WithdrawParams exists from the
 * start for callers to fill. The WithdrawViewModel fetched for the host carries results to the
 * page. Its one computed member reads the chosen coin's spot balance with a fallback, so the page
 * can show a number before anything loads.
 */
package com.zentatix.android.asset.presenter;

import android.text.TextUtils;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.data.AssetTipData;
import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.ChainData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.data.WithdrawParams;
import com.zentatix.android.asset.vm.WithdrawViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.launch.AppBootstrap;
import app.rx.lifecycle.LifecycleBinder;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the internal transfer page: it keeps the coin, the transfer
 * condition and the params that the password dialog sends.
 */
public class InternalTransferPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    public CoinType coinType;
    public String coinSymbol;
    public WithdrawConditionData withdrawCondition;
    /**
     * Built up front, so callers can fill its fields without first checking for null.
     */
    public WithdrawParams withdrawParams = new WithdrawParams();
    public WithdrawViewModel withdrawViewModel;

    public InternalTransferPresenter(LifecycleContext host) {
        super(host);
        withdrawViewModel = AppBootstrap.viewModelProviderForOwner(host).get(WithdrawViewModel.class);
    }

    /** The spot balance that can leave; "0" before the coin's balance is known. */
    public String getAvailableBalance() {
        // Every link is checked because the coin is set only after loading and its balance may be
        // absent. An empty available string also falls through, so "" and null both give "0".
        if (coinType != null && coinType.getBalance() != null
                && !TextUtils.isEmpty(coinType.getBalance().getAvailable())) {
            return coinType.getBalance().getAvailable();
        }
        return "0";
    }
}
