/*
 * Applies a country picked on the sign-up form. It shows the country name and the getPlusAreaCode
 * value, and stores the country as selectedCountry. It then enables the next step button when
 * present and hides the error hint.
 */
package account.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.fragment.SignUpFragment;

import app.util3.FragmentUtils;

public class SignUpCountryObserver implements Observer<CountryData> {

    public final SignUpFragment signUpFragment;

    public SignUpCountryObserver(SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }

    @Override
    public void onChanged(CountryData countryData) {
        if (countryData != null) {
            this.signUpFragment.signupCountryName.setText(FragmentUtils.getCountryName(countryData));
            this.signUpFragment.signupPhoneCode.setText(countryData.getPlusAreaCode());
            // The country is kept on the fragment so its area code can be used later in the form.
            // A null emission changes none of these views or fields.
            this.signUpFragment.selectedCountry = countryData;
            if (this.signUpFragment.nextStepCommit != null) {
                this.signUpFragment.nextStepCommit.setEnabled(true);
            }
            this.signUpFragment.signupErrorHint.setVisibility(View.GONE);
        }
    }

}
