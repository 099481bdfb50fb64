package com.zentatix.android.financial.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.financial.data.BddSavedCoin;
import com.zentatix.android.financial.vm.BddAccessViewModel;

import app.financial.api.BddApiHolder;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Holds the state of the Bdd access dialog. Mode starts at 1, so isModeOne() is true until mode is
 * changed.
 */
public class BddAccessPresenter extends RxLifecyclePresenter {

    public BddSavedCoin savedCoin;

    public String placeholderText = "--";

    public int mode = 1;

    public int fromSource;

    public String userAmountText = "0";
    public int decimalPlaces = 2;

    public int maxInputLength = 11;

    public BddApiHolder calculator;

    public BddAccessViewModel viewModel;

    public BddAccessPresenter(LifecycleContext lifecycleContext, int fromSource) {
        super(lifecycleContext);
        this.fromSource = fromSource;
        calculator = new BddApiHolder();
        viewModel = AppBootstrap.viewModelProviderForOwner(lifecycleContext).get(BddAccessViewModel.class);
    }

    public boolean isModeOne() {
        return mode == 1;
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
