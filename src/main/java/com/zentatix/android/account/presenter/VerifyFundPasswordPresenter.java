/*
 * Keeps the type and subType given at construction, an AccountService, and a CaptchaViewModel from
 * the host's provider for a fund-password verification screen; neither number is validated or
 * interpreted here.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class VerifyFundPasswordPresenter extends RxLifecyclePresenter {

    public CaptchaViewModel captchaViewModel;
    public int type;
    public int subType;

    public AccountService repository;

    public VerifyFundPasswordPresenter(LifecycleContext host, int type, int subType) {
        super(host);
        this.type = type;
        this.subType = subType;

        repository = new AccountService();
        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }
}
