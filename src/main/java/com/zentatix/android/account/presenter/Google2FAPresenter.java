/*
 * Keeps what the login's authenticator step needs in one place: an account service for the check,
 * the hash and auth type handed in by the caller, and a view model taken from the host's provider.
 * The page and this presenter reach that view model through the same owner.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.vm.GoogleCaptchaFA2ViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the login's Google authenticator step: it holds the login hash (bw_vhash) that the
 * check goes with, and the view model that asks the page to clear a rejected code.
 */
public class Google2FAPresenter extends RxLifecyclePresenter {

    public AccountService repository = new AccountService();
    public String verifyHash;
    public String authType;
    public GoogleCaptchaFA2ViewModel captchaViewModel;

    public Google2FAPresenter(LifecycleContext host, String verifyHash, String authType) {
        super(host);
        this.verifyHash = verifyHash;
        this.authType = authType;
        // The view model is fetched through the host as its owner, so anything else asking that
        // owner's provider for this class gets the same instance rather than a new one.
        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(GoogleCaptchaFA2ViewModel.class);
    }
}
