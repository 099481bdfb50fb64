/*
 * Routes a login response to its next verification step. When mobile or email verification is
 * pending, it shows a LoginSecurityCheckDialog that carries the whole LoginData. When only Google
 * verification is pending, it starts a Google2FAFragment from the login fragment. A null response,
 * or one with no pending check, does nothing.
 */
package account.callback;

import android.os.Bundle;

import com.zentatix.android.account.ac.Google2FAFragment;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.account.dialog.LoginSecurityCheckDialog;
import com.zentatix.android.account.fragment.LoginFragment;
import com.zentatix.android.account.presenter.LoginPresenter;
import com.zentatix.android.fragmentationx.SupportFragmentX;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer<LoginData> {
    public final LoginPresenter presenter;

    @Override
    public final void accept(LoginData loginData) {
        LoginPresenter loginPresenter = presenter;
        if (loginData != null) {
            if (!loginData.hasMobileVerify() && !loginData.hasEmailVerify()) {
                // only a Google authenticator check is pending
                if (loginData.hasGoogleVerify()) {
                    // The host is cast to LoginFragment, so this branch requires that host type.
                    // The new fragment receives the verification hash under "bw_vhash" and
                    // "google" under "auth_type".
                    SupportFragmentX host = (LoginFragment) loginPresenter.getHost();
                    String bwVhash = loginData.getBw_vhash();
                    Google2FAFragment fragment = new Google2FAFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("bw_vhash", bwVhash);
                    bundle.putString("auth_type", "google");
                    fragment.setArguments(bundle);
                    host.start(fragment);
                }
            } else {
                // Mobile or email verification takes this branch even when Google verification is
                // also pending.
                LoginSecurityCheckDialog dialog = new LoginSecurityCheckDialog();
                Bundle bundle = new Bundle();
                // LoginData goes in through putSerializable under the key "type", so it must
                // remain Serializable.
                bundle.putSerializable("type", loginData);
                dialog.setArguments(bundle);
                dialog.showDialog(loginPresenter.getContext());
            }
        }
    }

    public LoginSuccessConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }
}
