/*
 * Second password recovery step. It carries the step-one data and slide parameters, an
 * AccountService, and a CaptchaViewModel from the host's provider, with a captcha type that
 * defaults to 4.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.data.RetrievePwdStep1Data;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class RetrievePasswordStep2Presenter extends RxLifecyclePresenter {

    /**
     * Both this field and slideParams stay null until the screen assigns them, and nothing here
     * checks them.
     */
    public RetrievePwdStep1Data step1Data;

    public SlideParams slideParams;

    public CaptchaViewModel captchaViewModel;

    public int captchaType = 4;

    public AccountService repository = new AccountService();

    public RetrievePasswordStep2Presenter(LifecycleContext host) {
        super(host);

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
    }

}
