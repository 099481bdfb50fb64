/*
 * Presenter for an authentication screen. It holds an AccountService for requests and a
 * SelectCountryViewModel, and it checks whether a country code is mainland China's.
 */
package com.zentatix.android.account.presenter;

import android.text.TextUtils;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.vm.SelectCountryViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class AuthenticationPresenter extends RxLifecyclePresenter {
    public AccountService repository = new AccountService();

    public SelectCountryViewModel countryViewModel;

    public AuthenticationPresenter(LifecycleContext host) {
        super(host);
        // This view model is looked up through getContext2() rather than with the host as owner,
        // so its scope depends on that context.
        countryViewModel = AppBootstrap.viewModelProviderForContext(getContext2())
                .get(SelectCountryViewModel.class);
    }

    /**
     * Only an exact "cn" or "CN" matches, so mixed case such as "Cn", and null, both return false.
     */
    public boolean isChineseCountry(String code) {
        return TextUtils.equals("cn", code) || TextUtils.equals("CN", code);
    }
}
