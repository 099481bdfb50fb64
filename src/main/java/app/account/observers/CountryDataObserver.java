/*
 * Applies a chosen country to the phone verification screen. It stores the country and its region
 * code on the presenter and shows its plus area code.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.PhoneVerificationActivity;
import com.zentatix.android.account.data.CountryData;

public class CountryDataObserver implements Observer {
    public final PhoneVerificationActivity activity;

    public CountryDataObserver(PhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        CountryData country = (CountryData) o;
        // A null country leaves the current selection and the area code text as they were.
        if (country != null) {
            activity.presenter.country = country;
            activity.presenter.regionCode = country.getRegion_code();
            activity.areaCodeTV.setText(country.getPlusAreaCode());
        }
    }
}
