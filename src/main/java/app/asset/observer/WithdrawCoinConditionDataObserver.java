/*
 * Applies withdrawal conditions to the coin withdrawal form. It fills the minimum and daily
 * maximum labels in the presenter's coin code, replaces the chain adapter's list and resets its
 * selection, and then binds the conditions to the no-withdraw view.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;

import app.common.util.AppUtils;

public class WithdrawCoinConditionDataObserver implements Observer
{
    public final WithdrawCoinFragment fragment;

    public WithdrawCoinConditionDataObserver(WithdrawCoinFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object v)
    {
        WithdrawConditionData conditionData = (WithdrawConditionData) v;

        // A null emission leaves the labels, chains and view as they were, whereas
        // WithdrawCoinConditionObserver still passes null into the view.
        if (conditionData != null)
        {
            /*设置提现最小范围*/
            fragment.withdrawMinQuantityTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, conditionData.getMin_amount(), fragment.withdrawPresenter.coinCode));
            /*设置每日最大*/
            fragment.withdrawMaxQuantityTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, conditionData.getDay_max_amount(), fragment.withdrawPresenter.coinCode));
            /*刷新链列表*/
            fragment.chainAdapter.setNewData(conditionData.getChains());
            /*重置选中链*/
            fragment.chainAdapter.setOnItemClick(null, 0);

            // The view is bound last, after the chain list and its selection have been reset.
            fragment.noWithdrawView.bindCondition(conditionData);

        }
    }
}
