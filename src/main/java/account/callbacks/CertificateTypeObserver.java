/*
 * Passes each CertificateType a LiveData emits, null included, straight to the held
 * AuthenticationFragment's updateCertificateType, so the fragment handles every change itself.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.data.CertificateType;
import com.zentatix.android.account.fragment.AuthenticationFragment;

public class CertificateTypeObserver implements Observer<CertificateType> {

    public final AuthenticationFragment authFragment;

    public CertificateTypeObserver(AuthenticationFragment authFragment) {
        this.authFragment = authFragment;
    }

    @Override
    public void onChanged(CertificateType type) {
        this.authFragment.updateCertificateType(type);
    }

}
