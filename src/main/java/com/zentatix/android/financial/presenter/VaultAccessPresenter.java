package com.zentatix.android.financial.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.financial.vm.VaultAccessViewModel;

import app.financial.api.BddApiHolder;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Holds the state of the vault access dialog. The asset and from are fixed when it is
 * constructed.
 */
public class VaultAccessPresenter extends RxLifecyclePresenter {

    public String available = "0";
    public String asset;

    public int from;

    public int precision = 2;

    public BddApiHolder api;

    public VaultAccessViewModel viewModel;

    public VaultAccessPresenter(LifecycleContext lifecycleContext, String assetName, int from) {
        super(lifecycleContext);
        this.asset = assetName;
        this.from = from;
        api = new BddApiHolder();
        // The view model comes from the owner's provider rather than being created here.
        viewModel = AppBootstrap.viewModelProviderForOwner(lifecycleContext).get(VaultAccessViewModel.class);
    }
}
