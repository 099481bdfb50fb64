/*
 * Applies a nationality chosen on the authentication form. It shows the country name, stores the
 * region code in postParams, may correct the certificate type, and then refreshes the commit
 * button state.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.CertificateType;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.dialog.AuthFormatDialog;
import com.zentatix.android.account.fragment.AuthenticationFragment;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.common.util.AppUtils;

import app.util3.FragmentUtils;

public class NationalityObserver implements Observer<CountryData> {

    public final AuthenticationFragment authFragment;

    public NationalityObserver(AuthenticationFragment authFragment) {
        this.authFragment = authFragment;
    }

    @Override
    public void onChanged(CountryData countryData) {
        if (countryData != null) {
            // When the nationality view is absent, nothing is stored, so postParams and the commit
            // state change only while that view exists.
            if (authFragment.nationalityOptions != null) {
                authFragment.nationalityOptions.setText(FragmentUtils.getCountryName(countryData));
                authFragment.postParams.setRegion_code(countryData.getRegion_code());
                // For example, with ID type 2 and a region the presenter reports as Chinese, the
                // type becomes 1 with the id_card label and a non-cancelable AuthFormatDialog
                // appears. Any other type, or any other region, is left as it was.
                if (authFragment.postParams.getIdcard_type() == 2) {
                    if (authFragment.presenter.isChineseCountry(countryData.getRegion_code())) {
                        CertificateType type = new CertificateType(1, AppUtils.getString(R.string.id_card));
                        authFragment.updateCertificateType(type);
                        BaseDialog dialog = new AuthFormatDialog();
                        dialog.setCancelable(false);
                        dialog.showDialog(authFragment.getContext());
                    }
                }
                authFragment.updateCommitState();
            }
        }
    }

}
