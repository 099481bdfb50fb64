/*
 * Holds an AccountService and a captcha type that defaults to 6 for a fund-password setup screen;
 * unlike its captcha-using neighbours, it fetches no CaptchaViewModel.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class MoneyPasswordSetPresenter extends RxLifecyclePresenter {

    public int captchaType = 6;

    public AccountService repository = new AccountService();

    public MoneyPasswordSetPresenter(LifecycleContext host) {
        super(host);

    }
}
