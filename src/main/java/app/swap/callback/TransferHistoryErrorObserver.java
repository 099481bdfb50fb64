/*
 * Passes each non-null Boolean unchanged to setLoadMoreEnabled on the transfer history activity,
 * using it as a BaseListActivity. A null value is ignored.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.activity.basic.BaseListActivity;
import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;

public final class TransferHistoryErrorObserver implements Observer<Boolean> {
    public final TransferHistoryActivity activity;

    @Override
    public void onChanged(Boolean error) {
        BaseListActivity activity = this.activity;
        if (error != null) {
            activity.setLoadMoreEnabled(error);
        }
    }

    public TransferHistoryErrorObserver(TransferHistoryActivity activity) {
        this.activity = activity;
    }
}
