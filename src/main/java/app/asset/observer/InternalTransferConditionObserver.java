/*
 * Applies internal-transfer conditions to the transfer form. It shows a fee of zero in the
 * presenter's coin symbol and shows the minimum transfer volume truncated to a precision. It then
 * clears the inputs and binds the conditions to the no-withdraw view.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.fragment.InternalTransferFragment;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class InternalTransferConditionObserver implements Observer
{

    public final InternalTransferFragment fragment;

    public InternalTransferConditionObserver(InternalTransferFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v)
    {
        WithdrawConditionData conditionData = (WithdrawConditionData) v;
        // A null emission leaves the form untouched.
        if (conditionData != null)
        {
            /*是否需要备注，当前留着*/
            boolean memo_required = conditionData.isMemo_required();
            /*设置提现手续费,内部转账没有手续费*/
            fragment.withdrawFeesTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, "0", fragment.presenter.coinSymbol));

            // The precision used here comes from presenter.withdrawCondition, not from the data
            // just received, and it falls back to 8 when the presenter holds no condition.
            String min_transfer_volume = conditionData.getMin_transfer_volume();

            /*精度截取后最小提现*/
            fragment.minNumberTV.setText(AppUtils.getStringWithArgs(R.string.merge_string,
                    NumberUtil.truncate(min_transfer_volume, fragment.presenter.withdrawCondition != null ? fragment.presenter.withdrawCondition.getPrecision() : 8),
                    fragment.presenter.coinSymbol));

            // Inputs are cleared after the labels are set, so every non-null condition update
            // leaves the form inputs empty.
            fragment.clearInputs();


            // Binding happens last, with the same conditions object used for the labels above.
            fragment.noWithdrawView.bindCondition(conditionData);

        }
    }
}
