/*
 * Carries the activity and the list position of the address that one DeleteAddressDialog callback
 * refers to. Both are fixed when the listener is built.
 */
package app.asset.coinselect;

import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.view.DeleteAddressDialog;

public final class DeleteAddressListener implements DeleteAddressDialog.DeleteCallback {
    public final RechargeAddressManagerActivity activity;
    public final int position;

    public DeleteAddressListener(RechargeAddressManagerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

}
