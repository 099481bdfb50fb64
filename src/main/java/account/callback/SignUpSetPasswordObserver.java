/*
 * Moves sign-up on to the password screen once the request succeeds. It reads the selected country
 * from the hosting SignUpFragment and the phone and email held by that fragment's presenter. These
 * values go into the arguments of a new SetPasswordFragment, which the sign-up fragment then
 * starts. Without a selected country, nothing happens.
 */
package account.callback;

import android.os.Bundle;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.fragment.SetPasswordFragment;
import com.zentatix.android.account.fragment.SignUpFragment;
import com.zentatix.android.account.presenter.SignUpPresenter;

import app.ui.mvp.BasePresenterObserver;

public class SignUpSetPasswordObserver extends BasePresenterObserver {

    public final SignUpPresenter presenter;

    public SignUpSetPasswordObserver(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
        final SignUpFragment fragment = (SignUpFragment) presenter.getHost();
        final CountryData countryData = fragment.selectedCountry;
        if (countryData != null) {
            final SignUpPresenter signUpPresenter = fragment.presenter;
            final String phone = signUpPresenter.phone;
            final String email = signUpPresenter.email;
            final String region_code = countryData.getRegion_code();
            SetPasswordFragment setPasswordFragment = new SetPasswordFragment();
            Bundle arguments = setPasswordFragment.getArguments();
            // The three values are written only when the new fragment has no bundle yet. An
            // existing bundle is passed back unchanged.
            if (arguments == null) {
                arguments = new Bundle();
                arguments.putString("phone", phone);
                arguments.putString("email", email);
                arguments.putString("region_code", region_code);
            }
            setPasswordFragment.setArguments(arguments);
            fragment.start(setPasswordFragment);
        }
    }
}
