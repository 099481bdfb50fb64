/*
 * Prepares a set-password screen from fragment arguments. It reads phone, email and region code,
 * derives accountType from whichever contact value is present, and fetches a CaptchaViewModel and
 * an InvitationCodeViewModel from the host's provider. step starts at 2.
 */
package com.zentatix.android.account.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.api.vm.CaptchaViewModel;
import com.zentatix.android.account.vm.InvitationCodeViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

public class SetPasswrodPresenter extends RxLifecyclePresenter {

    public int step = 2;

    public String regionCode;
    public String phone;

    public String email;

    public String accountType;

    public CaptchaViewModel captchaViewModel;
    public InvitationCodeViewModel invitationViewModel;
    public AccountService repository = new AccountService();

    public SetPasswrodPresenter(LifecycleContext host) {
        super(host);

        // The host must be a Fragment with non-null arguments; otherwise the cast or the
        // getArguments() call fails during construction.
        phone = ((Fragment) host).getArguments().getString("phone");
        email = ((Fragment) host).getArguments().getString("email");
        regionCode = ((Fragment) host).getArguments().getString("region_code");

        // Phone takes priority, so a non-empty phone and email together give "mobile". When both
        // are empty or missing, accountType stays null.
        if (!TextUtils.isEmpty(phone)) {
            accountType = "mobile";
        } else if (!TextUtils.isEmpty(email)) {
            accountType = "email";
        }

        captchaViewModel = AppBootstrap.viewModelProviderForOwner(host).get(CaptchaViewModel.class);
        invitationViewModel = AppBootstrap.viewModelProviderForOwner(host).get(InvitationCodeViewModel.class);
    }

}
