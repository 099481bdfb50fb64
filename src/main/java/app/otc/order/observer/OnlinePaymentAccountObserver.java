/*
 * Builds an observer that copies the account's real name into the online-payment form's name
 * field. It does nothing when the account or its identity info is null.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.otc.ac.OTCOnlinePaymentActivity;

public class OnlinePaymentAccountObserver {
    public static Observer<AccountData> of(final OTCOnlinePaymentActivity activity) {
        return user -> {
            if (user != null && user.getIdentityInfo() != null) {
                // real name
                activity.nameET.setText(user.getIdentityInfo().getRealname());
            }
        };
    }
}
