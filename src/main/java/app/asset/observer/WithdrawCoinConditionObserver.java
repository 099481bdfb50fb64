/*
 * Updates the coin withdrawal form from a condition emission. The no-withdraw view is rebound with
 * the value as it arrives, and the minimum and daily maximum labels are filled in the presenter's
 * coin code with the merge_string format. Each view is checked separately, so a view that is not
 * assigned is skipped without affecting the others.
 */
package app.asset.observer;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;
import com.zentatix.android.asset.view.NoWithdrawView;

import app.common.util.AppUtils;

public final class WithdrawCoinConditionObserver implements Observer {
    public final WithdrawCoinFragment fragment;

    public WithdrawCoinConditionObserver(final WithdrawCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        WithdrawCoinFragment fragment = this.fragment;
        // A value that is not a WithdrawConditionData fails this cast, but null passes through.
        WithdrawConditionData data = (WithdrawConditionData) o;
        NoWithdrawView noWithdrawView = fragment.noWithdrawView;
        if (noWithdrawView != null) {
            noWithdrawView.bindCondition(data);
        }
        // The labels are updated only when data is present; bindCondition above receives it as is.
        TextView withdrawMinQuantityTV = fragment.withdrawMinQuantityTV;
        if (withdrawMinQuantityTV != null && data != null) {
            // This uses the same merge_string and coinCode format as
            // WithdrawCoinConditionDataObserver, so both observers produce identical label text.
            withdrawMinQuantityTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, data.getMin_amount(), fragment.withdrawPresenter.coinCode));
        }
        TextView withdrawMaxQuantityTV = fragment.withdrawMaxQuantityTV;
        if (withdrawMaxQuantityTV != null && data != null) {
            withdrawMaxQuantityTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, data.getDay_max_amount(), fragment.withdrawPresenter.coinCode));
        }
    }
}
