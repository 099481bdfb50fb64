/*
 * Passes each non-null Boolean unchanged to setNoMoreData on the transfer history activity, using
 * it as a BaseListActivity. A null value leaves the list state untouched.
 */
package app.swap.callback;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.activity.basic.BaseListActivity;
import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;

public final class TransferHistoryLoadingObserver implements Observer<Boolean> {
    public final TransferHistoryActivity activity;

    @Override
    public void onChanged(Boolean noMoreData) {
        BaseListActivity activity = this.activity;
        if (noMoreData != null) {
            activity.setNoMoreData(noMoreData);
        }
    }

    public TransferHistoryLoadingObserver(TransferHistoryActivity activity) {
        this.activity = activity;
    }
}
