/*
 * Holds an AccountService for a certification screen and gets lifecycle binding from the
 * RxLifecyclePresenter base; it makes no requests of its own.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class CertificationPresenter extends RxLifecyclePresenter {
    public AccountService repository = new AccountService();

    public CertificationPresenter(LifecycleContext host) {
        super(host);
    }
}
