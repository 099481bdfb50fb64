/*
 * Clears the fragment's verification code field when the observed Boolean is true. A false or null
 * value, or a field that is not yet set, leaves the text as it is.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.Google2FAFragment;

import java.util.Objects;

public final class Google2FAObserver implements Observer {
    public final Google2FAFragment activity;

    @Override

    public final void onChanged(Object resultObj) {
        Google2FAFragment host = activity;
        Boolean result = (Boolean) resultObj;
        Objects.requireNonNull(host);
        if (result != null && host.googleVerifyET != null && result) {
            host.googleVerifyET.setText("");
        }
    }

    public Google2FAObserver(Google2FAFragment activity) {
        this.activity = activity;
    }
}
