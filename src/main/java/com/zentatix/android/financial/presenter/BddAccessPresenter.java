package com.zentatix.android.financial.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.financial.data.BddSavedCoin;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.financial.api.BddApiHolder;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Holds the state of the Bdd access dialog. accessType starts at 1, so isDeposit() is true until
 * accessType is changed.
 */
public class BddAccessPresenter extends RxLifecyclePresenter {

    public BddSavedCoin savedCoin;

    // the selected coin's asset, its precision and the spot balance available for a deposit
    public String asset;
    public int precision = 2;
    public String spotAvailable = "0";

    public String placeholderText = "--";

    public int accessType = 1;

    public int tabType;

    public String userAmountText = "0";

    public int maxLength = 11;

    public BddApiHolder api;

    public BddAccessViewModel viewModel;

    public BddAccessPresenter(LifecycleContext lifecycleContext, int tabType) {
        super(lifecycleContext);
        this.tabType = tabType;
        api = new BddApiHolder();
        viewModel = AppBootstrap.viewModelProviderForOwner(lifecycleContext).get(BddAccessViewModel.class);
    }

    public boolean isDeposit() {
        return accessType == 1;
    }

    /**
     * Until savedCoin is set, both amount getters return "0" instead of reading from a null coin.
     */
    public String getUserAmount() {
        return savedCoin != null ? savedCoin.getUser_amount() : "0";
    }

    public String getMinAmount() {
        return savedCoin != null ? savedCoin.getMin_amount() : "0";
    }
}
