/*
 * Hosts the login flow as a fragment stack: LoginFragment is the root, and a positive "from"
 * intent extra pushes SignUpFragment on top of it with the same value. Status and navigation bars
 * are styled with the primary color, and the keyboard is hidden on back presses.
 */
package com.zentatix.android.account.ac;

import android.os.Bundle;

import com.zentatix.android.account.R;
import com.zentatix.android.account.fragment.LoginFragment;
import com.zentatix.android.account.fragment.SignUpFragment;
import com.zentatix.android.base.component.activity.fragmentation.SupportActivity;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;

@Router(path = "/account/LoginActivity")
public class LoginActivity extends SupportActivity {

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        AppUtils.hideKeyboard(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Fragments are added only on a fresh start; after recreation the fragment stack is
        // restored from saved state, so adding again would duplicate LoginFragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, new LoginFragment());
        }

        int loginFrom = getIntent().getIntExtra("from", 0);
        // A missing or zero "from" extra keeps the login screen; any positive value opens sign-up
        // directly and passes the value on.
        if (savedInstanceState == null && loginFrom > 0) {
            SignUpFragment signUpFragment = new SignUpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("from", loginFrom);
            signUpFragment.setArguments(bundle);
            start(signUpFragment);
        }

        try {
            // Bar styling is cosmetic, so any exception from it is swallowed and the screen still
            // opens.
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.colorPrimary)
                    .navigationBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(true)
                    .init();
        } catch (Exception e) {
            // Ignored.
        }
    }

}
