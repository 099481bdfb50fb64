/*
 * Redraws the single list row whose order matches the received string, finding its position in the
 * adapter's data.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

import app.adapter.item.NotifyItemChangedTask;
import app.common.util.AppUtils;

/**
 * Observer that refreshes the list row matching the received value.
 */
public final class CurrentEntrustScrollObserver implements Observer<String> {

    public final CurrentEntrustFragment fragment;

    public CurrentEntrustScrollObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String v) {
        // A negative index from findOrderIndex, or a missing RecyclerView, skips the update.
        // Otherwise an index of 3 becomes a change notice for one row starting at position 3.
        int index = AppUtils.findOrderIndex(fragment.adapter.data, v);
        if (fragment.getListRecyclerView() != null && index >= 0) {
            // RecyclerView rejects adapter change notices during a layout pass, so the update
            // either runs now or is posted to run after that pass.
            if (!fragment.getListRecyclerView().isComputingLayout()) {
                RefreshRecyclerView refreshView = fragment.listHelper.refreshView;
                if (refreshView != null) {
                    refreshView.notifyRangeChanged(index, 1);
                }
            } else {
                // Defer the update until the current layout pass is done
                fragment.getListRecyclerView().post(new NotifyItemChangedTask(fragment.adapter, index, 1));
            }
        }
    }
}
