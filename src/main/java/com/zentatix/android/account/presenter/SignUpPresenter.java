/*
 * Holds sign-up form state: the registration type passed in, the phone or email entered, an
 * agreement flag that defaults to true, an AccountService, and a SelectCountryViewModel looked up
 * through getContext2().
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.vm.SelectCountryViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class SignUpPresenter extends RxLifecyclePresenter {

    /**
     * Values of type: sign up with a phone number or with an email address.
     */
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_EMAIL = 2;

    public boolean agreed = true;
    /**
     * The value is meant to be TYPE_PHONE or TYPE_EMAIL, but the constructor stores whatever int
     * it receives without checking it.
     */
    public int type;

    public String phone;
    public String email;

    public AccountService repository;

    public SelectCountryViewModel countryViewModel;

    public SignUpPresenter(LifecycleContext host, int type) {
        super(host);
        this.type = type;

        repository = new AccountService();
        countryViewModel = AppBootstrap.viewModelProviderForContext(getContext2())
                .get(SelectCountryViewModel.class);
    }
}
