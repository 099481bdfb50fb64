/*
 * Loads the account profile for a personal screen: loadAccountData requests ACCOUNT_INFO, stores
 * the result in accountData, and pushes any non-null result into an AccountDataViewModel for the
 * host.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;

public class PersonalPresenter extends RxLifecyclePresenter {
    public AccountService repository = new AccountService();

    public AccountData accountData;

    public PersonalPresenter(LifecycleContext host) {
        super(host);
    }

    public void loadAccountData() {
        // The request is bound to the host lifecycle through as(bindToLifecycle()) before
        // subscribing, and the "0" argument is passed unchanged.
        repository.api.getAccountInfo(ApiPaths.ACCOUNT_INFO, "0")
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<AccountData>() {
                    @Override
                    public void onNext(AccountData t) {
                        // This is assigned before the null check, so a null response clears any
                        // accountData loaded earlier.
                        accountData = t;
                        if (t != null) {
                            // getHost() is cast to LifecycleContext, so the host must implement
                            // it.
                            AccountDataViewModel accountDataViewModel = AppBootstrap.viewModelProviderForOwner((LifecycleContext) getHost()).get(AccountDataViewModel.class);
                            accountDataViewModel.setAccountData(t);
                        }
                    }
                });
    }
}
