/*
 * Backs a security check after login. It keeps the LoginData from the login step, an
 * AccountService, a CaptchaViewModel from the host's provider, and a mode that defaults to 1. Its
 * query methods report which verification channels LoginData offers, and each one handles a null
 * loginData.
 */
package com.zentatix.android.account.presenter;

import android.text.TextUtils;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class LoginSecurityCheckPresenter extends RxLifecyclePresenter {

    public AccountService repository;
    public LoginData loginData;
    public CaptchaViewModel captchaViewModel;

    public int mode = 1;

    public LoginSecurityCheckPresenter(LifecycleContext host, LoginData loginData) {
        super(host);
        this.loginData = loginData;

        this.repository = new AccountService();
        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }

    /**
     * Returns null when loginData is null, otherwise whatever getBw_vhash returns.
     */
    public String getVerifyHash() {
        return loginData != null ? loginData.getBw_vhash() : null;
    }

    /**
     * An email that is empty or null counts as absent.
     */
    public boolean hasEmail() {
        return loginData != null && !TextUtils.isEmpty(loginData.getEmail());
    }

    /**
     * Returns false when no LoginData was passed in; otherwise the answer comes from
     * hasGoogleVerify.
     */
    public boolean hasGoogleVerification() {
        return loginData != null && loginData.hasGoogleVerify();
    }

    /**
     * As with email, an empty or null mobile counts as absent.
     */
    public boolean hasMobile() {
        return loginData != null && !TextUtils.isEmpty(loginData.getMobile());
    }

}
