/*
 * Fills the contact-us activity from a result map: the "email" entry goes into the email text
 * view, and the "tg_cn" and "tg_en" entries go into the activity's two title fields. A null map
 * leaves the screen unchanged.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.ContactUsActivity;

import java.util.Map;
import java.util.Objects;

public final class ContactUsObserver implements Observer {
    public final ContactUsActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        ContactUsActivity host = activity;
        Map result = (Map) resultObj;
        Objects.requireNonNull(host);
        if (result != null) {
            // Entries are cast without checks, so a non-text value throws ClassCastException.
            host.emailText.setText((CharSequence) result.get("email"));
            host.cnTitle = (String) result.get("tg_cn");
            host.enTitle = (String) result.get("tg_en");
        }
    }

    public ContactUsObserver(ContactUsActivity activity) {
        this.activity = activity;
    }
}
