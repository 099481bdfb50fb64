/*
 * Holds the state of an on-chain withdraw between loading, chain choice and the password step.
 * Callers set the coin, chain, condition and tips as they load. This presenter answers two
 * questions from them: the available balance to show, and the withdraw tip for a chain. A
 * WithdrawParams exists from the start for callers to fill. The WithdrawViewModel and the base
 * view model, kept as view, carry results to the page.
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
 * Presenter of the on-chain withdraw page: it keeps the coin, the chain picked, the withdraw
 * condition and the params that the password dialog sends.
 */
public class WithdrawPresenter extends RxLifecyclePresenter {
    /**
     * The API helper is named repository here; it is the same type the other asset presenters call
     * api.
     */
    public AssetApiHelper repository = new AssetApiHelper();
    public CoinType coinType;
    public String coinCode;
    public ChainData chainData;
    public WithdrawConditionData withdrawCondition;
    public AssetTipResult assetTipResult;
    public WithdrawParams withdrawParams = new WithdrawParams();
    public WithdrawViewModel withdrawViewModel;
    public IViewModel view;

    public WithdrawPresenter(LifecycleContext host) {
        super(host);
        withdrawViewModel = AppBootstrap.viewModelProviderForOwner(host).get(WithdrawViewModel.class);
        view = viewModel;
    }

    /**
     * Returns the same binder as bindToLifecycle, under a public name that code outside the
     * presenter can call.
     */
    public <T> LifecycleBinder<T> bindLifecycle() {
        return bindToLifecycle();
    }

    /** The spot balance that can leave; "0" before the coin's balance is known. */
    public String getAvailableBalance() {
        // Every link is checked because the coin and its balance arrive only after loading. An
        // empty available string also gives "0".
        if (coinType != null && coinType.getBalance() != null
                && !TextUtils.isEmpty(coinType.getBalance().getAvailable())) {
            return coinType.getBalance().getAvailable();
        }
        return "0";
    }

    /** The withdraw tip the server gives for one chain, empty when it gives none. */
    public String getWithdrawTip(String chainDisplayCode) {
        if (assetTipResult != null && assetTipResult.getItem() != null) {
            // The first tip whose display code matches wins. TextUtils.equals is null-safe, so a
            // null code matches a tip that has no code.
            for (AssetTipData tip : assetTipResult.getItem()) {
                if (TextUtils.equals(tip.getChain_display_code(), chainDisplayCode)) {
                    return tip.getWithdraw_tip();
                }
            }
        }
        return "";
    }
}
