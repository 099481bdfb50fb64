/*
 * Clears the coin withdrawal form when the password dialog reports code 10, the code
 * WithdrawCoinAuthObserver passes when it opens the dialog. Other codes and null are ignored.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.fragment.WithdrawCoinFragment;

public class WithdrawCoinPasswordResultObserver implements Observer
{

    public final WithdrawCoinFragment fragment;

    public WithdrawCoinPasswordResultObserver(WithdrawCoinFragment fragment)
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
                case 10:

                    /*清空所有输入*/
                    fragment.clearInputs();

                    String coinUnit = fragment.withdrawPresenter.coinCode;

                    break;
            }
        }
    }
}
