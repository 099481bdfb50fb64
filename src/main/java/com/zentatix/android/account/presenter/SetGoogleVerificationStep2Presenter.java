/*
 * Second step of setting up Google verification. It keeps the secret, an AccountService, a
 * CaptchaViewModel from the host's provider, and a captcha type that defaults to 7.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class SetGoogleVerificationStep2Presenter extends RxLifecyclePresenter {

    public CaptchaViewModel captchaViewModel;

    /**
     * Null until assigned, because the presenter never derives it.
     */
    public String secret;
    public int captchaType = 7;

    public AccountService repository = new AccountService();

    public SetGoogleVerificationStep2Presenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
