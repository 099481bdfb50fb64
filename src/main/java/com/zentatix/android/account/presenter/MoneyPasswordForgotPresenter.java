/*
 * Supplies a forgotten-fund-password screen with an AccountService, a CaptchaViewModel from the
 * provider built on the host, and a mutable captcha type that starts at 14; it sends nothing
 * itself.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class MoneyPasswordForgotPresenter extends RxLifecyclePresenter {

    public CaptchaViewModel captchaViewModel;
    public int captchaType = 14;

    public AccountService repository = new AccountService();

    public MoneyPasswordForgotPresenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
