/*
 * Fills the bank-card form's name field with the real name from each account value this observer
 * receives. Values that are null or lack identity info leave the field unchanged.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.otc.ac.OTCBankCardActivity;

public class BankCardAccountObserver implements Observer<AccountData> {
    public final OTCBankCardActivity activity;

    public BankCardAccountObserver(OTCBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AccountData data) {
        if (data != null && data.getIdentityInfo() != null) {
            activity.nameET.setText(data.getIdentityInfo().getRealname());
        }
    }
}
