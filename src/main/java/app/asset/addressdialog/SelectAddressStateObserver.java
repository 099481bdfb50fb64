/*
 * For a state whose ordinal is 2, sets the address adapter's mIsUseEmpty flag and refreshes the
 * dialog's action buttons; null and other states are ignored.
 */
package app.asset.addressdialog;

import com.zentatix.android.asset.dialog.SelectAddressDialog;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

public class SelectAddressStateObserver extends StateDataObserver {
    public final SelectAddressDialog dialog;

    public SelectAddressStateObserver(SelectAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        // Matching by ordinal ties this branch to the order of the constants in StateData.State.
        if (state != null && state.ordinal() == 2) {
            if (null != dialog.adapter) {
                dialog.adapter.mIsUseEmpty = true;
            }
            SelectAddressDialog.refreshActionButtons(dialog);
        }
    }
}
