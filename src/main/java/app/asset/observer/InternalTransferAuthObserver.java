/*
 * Opens the withdrawal password check dialog when an internal-transfer check result arrives with
 * both its auth and params parts present. The dialog is created with code 11, the same code
 * InternalTransferPasswordResultObserver matches in order to clear the transfer form.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.CheckResult;
import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.asset.fragment.InternalTransferFragment;

public class InternalTransferAuthObserver implements Observer
{

    public final InternalTransferFragment fragment;

    public InternalTransferAuthObserver(InternalTransferFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v)
    {
        CheckResult param = (CheckResult) v;
        // A null result, or a result missing auth or params, is dropped without a dialog or any
        // message.
        if (param != null &&
                param.getAuth() != null &&
                param.getParams() != null)
        {
            WithdrawCheckPasswordDialog dialog = WithdrawCheckPasswordDialog.newInstance(param.getAuth(), param.getParams(), 11);
            dialog.showDialog(fragment.getContext());
        }
    }
}
