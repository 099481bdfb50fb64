/*
 * Clears the internal-transfer form when the password dialog reports code 11, the code
 * InternalTransferAuthObserver passes when it opens the dialog. Other codes and null are ignored.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.fragment.InternalTransferFragment;

public class InternalTransferPasswordResultObserver implements Observer
{

    public final InternalTransferFragment fragment;

    public InternalTransferPasswordResultObserver(InternalTransferFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v)
    {
        Integer which = (Integer) v;
        if (which != null)
        {
            // The null check above guards the unboxing that this switch performs.
            switch (which)
            {
                case 11:

                    /*清空所有输入*/
                    fragment.clearInputs();

                    String coinUnit = fragment.presenter.coinSymbol;

                    break;
            }
        }
    }
}
