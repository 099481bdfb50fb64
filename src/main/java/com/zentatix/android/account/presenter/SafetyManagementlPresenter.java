/*
 * Refreshes the security details shown on a safety management screen. loadSafetyInfo requests
 * ACCOUNT_INFO and merges email, mobile and auth status from the response into the AccountManager
 * singleton's cached accountData. It then publishes the full response to an AccountDataViewModel.
 * A SafetyManagementCompleteAction built with this presenter runs in doFinally once the request
 * ends.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import account.callback.SafetyManagementCompleteAction;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.data.UserAuthStatus;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;

public class SafetyManagementlPresenter extends RxLifecyclePresenter {

    public AccountService repository = new AccountService();

    /**
     * Nothing in this class writes the flag, so any change to it comes from outside.
     */
    public boolean loading;

    public SafetyManagementlPresenter(LifecycleContext host) {
        super(host);
    }

    public void loadSafetyInfo() {
        // doFinally sits before the lifecycle binding, so the completion action runs after success
        // or error, and also when the subscription is disposed.
        repository.api.getAccountInfo(ApiPaths.ACCOUNT_INFO, "0")
                .doFinally(new SafetyManagementCompleteAction(SafetyManagementlPresenter.this))
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<AccountData>() {
                    @Override
                    public void onNext(AccountData t) {
                        if (t != null) {
                            // update email and phone
                            AccountManager accountManager = AccountManager.getInstance();
                            // Email and mobile are stored only when a cached accountData already
                            // exists; if none is cached, the response values are simply not
                            // merged.
                            AccountData accountData = accountManager.accountData;
                            if (accountData != null) {
                                // Email and mobile are overwritten even when the response carries
                                // null or empty values.
                                accountData.setEmail(t.getEmail());
                                accountManager.accountData.setMobile(t.getMobile());
                            }
                            // update auth status
                            AccountManager accountManager1 = AccountManager.getInstance();
                            UserAuthStatus userAuthStatus = t.getAuth();
                            // Auth status is copied only when the response has one, so a missing
                            // status keeps the cached value, unlike email and mobile.
                            if (userAuthStatus != null) {
                                AccountData accountData1 = accountManager1.accountData;
                                if (accountData1 != null) {
                                    accountData1.setAuth(userAuthStatus);
                                }
                            }

                            // This view model is looked up through getContext2() rather than with
                            // the host as owner. It receives the raw response, not the merged
                            // cached object.
                            AccountDataViewModel accountDataViewModel = AppBootstrap.viewModelProviderForContext(getContext2()).get(AccountDataViewModel.class);
                            accountDataViewModel.setAccountData(t);
                        }
                    }
                });
    }

}
