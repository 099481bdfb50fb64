/*
 * Starts or stops the resend countdown on the add-address check-password dialog's code inputs for
 * each posted Integer. 11 and 12 start the email and phone countdowns, and 14 and 15 stop them.
 * Null or any other value does nothing.
 */
package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.AddAddressCheckPasswordDialog;

public class AddAddressPasswordObserver implements Observer {
    public final AddAddressCheckPasswordDialog dialog;

    public AddAddressPasswordObserver(AddAddressCheckPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        // A posted value that is not an Integer makes this cast throw ClassCastException.
        Integer verifyType = (Integer) o;
        if (verifyType == null) {
            return;
        }
        switch (verifyType) {
            case 11: {
                // Each layout is null-checked, so a value posted while that layout is unset is
                // dropped.
                if (null != dialog.emailLayout) {
                    dialog.emailLayout.startCountdown();
                }
                break;
            }
            case 12: {
                if (null != dialog.phoneLayout) {
                    dialog.phoneLayout.startCountdown();
                }
                break;
            }
            case 14: {
                if (null != dialog.emailLayout) {
                    dialog.emailLayout.stopCountdown();
                }
                break;
            }
            case 15: {
                if (null != dialog.phoneLayout) {
                    dialog.phoneLayout.stopCountdown();
                }
                break;
            }
        }
    }
}
