/*
 * Keeps the inputs of a phone verification screen (selected country, region code and phone number)
 * plus an AccountService, a CaptchaViewModel from the host's provider, and a captcha type that
 * defaults to 7.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class PhoneVerificationPresenter extends RxLifecyclePresenter {

    public CountryData country;
    /**
     * Set independently of country; nothing here derives one from the other.
     */
    public String regionCode;
    public String phone;

    public CaptchaViewModel captchaViewModel;
    public int captchaType = 7;

    public AccountService repository = new AccountService();

    public PhoneVerificationPresenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
