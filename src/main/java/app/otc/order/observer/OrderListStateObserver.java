/*
 * Reacts to state results for the order list by choosing on the state's ordinal. Depending on the
 * ordinal, it either stops the list's loading indicators or clears its data.
 */
package app.otc.order.observer;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.otc.ac.OTCOrderListActivity;

public class OrderListStateObserver extends StateDataObserver {
    public final OTCOrderListActivity activity;

    public OrderListStateObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // Ordinals 0 and 4 fall through to stop load-more and pull-to-refresh. Ordinal 2 clears
        // the adapter's data and sets its mIsUseEmpty flag. Every other ordinal does nothing, and
        // so does a null state.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                BaseQuickAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.setNewData(null);
                    activity.adapter.mIsUseEmpty = true;
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        activity.finishLoadMore();
        RefreshRecyclerView refreshView = activity.listHelper.refreshView;
        // The refresh view may be absent, so only load-more is finished in that case.
        if (refreshView != null) {
            refreshView.finishRefresh();
        }
    }
}
