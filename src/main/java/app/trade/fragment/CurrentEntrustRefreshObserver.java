package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

/**
 * Observer that forwards refresh events to the list's refresh layout.
 */
public final class CurrentEntrustRefreshObserver implements Observer<Boolean> {

    /**
     * Ends the pull-to-refresh animation whenever any value arrives.
     */
    public final CurrentEntrustFragment fragment;

    public CurrentEntrustRefreshObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean v) {
        // When refreshView is null there is no layout to refresh.
        RefreshRecyclerView refreshView = fragment.listHelper.refreshView;
        if (refreshView != null) {
            refreshView.getSmartRefreshLayout().autoRefresh();
        }
    }
}
