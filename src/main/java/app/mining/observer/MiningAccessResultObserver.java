/*
 * Closes the mining access dialog once a result arrives, first dismissing its pending dialog and
 * dropping the reference to it.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.MiningAccessDialog;

public class MiningAccessResultObserver implements Observer<Boolean> {

    public final MiningAccessDialog dialog;

    public MiningAccessResultObserver(MiningAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // Any non-null value triggers the close, TRUE or FALSE alike; only null is ignored.
        if (aBoolean != null) {
            if (dialog.pendingDialog != null) {
                dialog.pendingDialog.dismiss();
            }
            //销毁解绑定的dialog
            dialog.pendingDialog = null;
            dialog.dismissDialog2();
        }
    }
}
