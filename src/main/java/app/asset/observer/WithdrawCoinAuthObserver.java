/*
 * Opens the withdrawal password check dialog when a coin-withdrawal check result arrives with both
 * its auth and params parts present. The dialog is created with code 10, the code
 * WithdrawCoinPasswordResultObserver matches in order to clear the withdrawal form.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.CheckResult;
import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;

public class WithdrawCoinAuthObserver implements Observer
{

    public final WithdrawCoinFragment fragment;

    public WithdrawCoinAuthObserver(WithdrawCoinFragment fragment)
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
            WithdrawCheckPasswordDialog dialog = WithdrawCheckPasswordDialog.newInstance(param.getAuth(), param.getParams(), 10);
            dialog.showDialog(fragment.getContext());
        }
    }
}
