/*
 * Rebinds the internal-transfer fragment's no-withdraw view to each emitted condition, passing
 * null through unchanged.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.fragment.InternalTransferFragment;
import com.zentatix.android.asset.view.NoWithdrawView;

public final class InternalTransferNoWithdrawObserver implements Observer {
    public final InternalTransferFragment fragment;

    public InternalTransferNoWithdrawObserver(final InternalTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        InternalTransferFragment fragment = this.fragment;
        // Unlike the condition observers, this one does not check for null, so a null emission
        // still reaches bindCondition.
        WithdrawConditionData data = (WithdrawConditionData) o;
        NoWithdrawView noWithdrawView = fragment.noWithdrawView;
        // If the view is not assigned, the emission is skipped.
        if (noWithdrawView != null) {
            noWithdrawView.bindCondition(data);
        }
    }
}
