/*
 * First password recovery step: it keeps the account the user entered, null until set, and an
 * AccountService.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class RetrievePasswordPresenter extends RxLifecyclePresenter {

    public String account;

    public AccountService repository = new AccountService();

    public RetrievePasswordPresenter(LifecycleContext host) {
        super(host);
    }

}
