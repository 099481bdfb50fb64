/*
 * Stores the flag passed in at construction and an AccountService for a password verification
 * screen; this class never reads the flag itself.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class VerifyPasswordPresenter extends RxLifecyclePresenter {
    public AccountService repository;
    public boolean flag;

    public VerifyPasswordPresenter(LifecycleContext host, boolean flag) {
        super(host);
        this.flag = flag;

        repository = new AccountService();
    }
}
