/*
 * First step of setting up Google verification: it exposes an AccountService and an
 * AccountDataViewModel looked up with the host as owner, and it makes no requests itself.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class SetGoogleVerificationStep1Presenter extends RxLifecyclePresenter {

    public AccountDataViewModel accountDataViewModel;

    public AccountService repository = new AccountService();

    public SetGoogleVerificationStep1Presenter(LifecycleContext host) {
        super(host);

        accountDataViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AccountDataViewModel.class);

    }


}
