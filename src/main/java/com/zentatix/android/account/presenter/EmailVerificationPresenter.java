/*
 * Keeps the state of an email verification screen: the target email, a captcha type that defaults
 * to 7, a CaptchaViewModel from the host's provider, and an AccountService.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class EmailVerificationPresenter extends RxLifecyclePresenter {
    public CaptchaViewModel captchaViewModel;
    public int captchaType = 7;

    public AccountService repository = new AccountService();

    /**
     * Null until the screen assigns it.
     */
    public String email;

    public EmailVerificationPresenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
