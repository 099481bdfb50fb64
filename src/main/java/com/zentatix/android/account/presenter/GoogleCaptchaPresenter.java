/*
 * Stores the key and secret passed in at construction, together with an AccountService and a
 * captcha mode that defaults to 1; it sends no requests here.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class GoogleCaptchaPresenter extends RxLifecyclePresenter {

    public AccountService repository;

    public int captchaMode = 1;

    /**
     * Both final fields are set once in the constructor, and null is accepted because nothing
     * checks them.
     */
    public final String captchaKey;
    public final String captchaSecret;

    public GoogleCaptchaPresenter(LifecycleContext context, String captchaKey, String captchaSecret) {
        super(context);
        this.captchaKey = captchaKey;
        this.captchaSecret = captchaSecret;
        this.repository = new AccountService();
    }
}
