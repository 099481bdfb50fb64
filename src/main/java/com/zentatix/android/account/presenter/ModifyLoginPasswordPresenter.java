/*
 * Groups what a login-password change screen needs: an AccountService, a CaptchaViewModel looked
 * up with the host as owner, and a public captcha type that defaults to 5; it issues no requests
 * here.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class ModifyLoginPasswordPresenter extends RxLifecyclePresenter {
    public CaptchaViewModel captchaViewModel;
    public int captchaType = 5;

    public AccountService repository = new AccountService();

    public ModifyLoginPasswordPresenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
