/*
 * Holds the account and password from a login screen along with an AccountService; both strings
 * stay null until the screen assigns them.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class LoginPresenter extends RxLifecyclePresenter {
    public AccountService repository = new AccountService();
    public String account;
    public String password;

    public LoginPresenter(LifecycleContext host) {
        super(host);
    }
}
