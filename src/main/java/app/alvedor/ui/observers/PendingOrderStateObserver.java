/*
 * Reacts to load-state updates for the pending order list in the same way as the history list.
 * Ordinals 0 and 4 end the recycler view's indicators, ordinal 2 empties the adapter, and other or
 * null states do nothing.
 */
package app.alvedor.ui.observers;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorPendingOrderFragment;

public class PendingOrderStateObserver extends StateDataObserver {
    public final AlveDorPendingOrderFragment pendingFragment;

    public PendingOrderStateObserver(AlveDorPendingOrderFragment pendingFragment) {
        this.pendingFragment = pendingFragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // The decision rests on the enum's declaration order, so reordering its constants moves
        // states between branches.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                BaseQuickAdapter listAdapter = pendingFragment.listAdapter;
                if (listAdapter != null) {
                    // The list is emptied and the empty flag set; this branch returns without
                    // ending any refresh or load-more.
                    listAdapter.setNewData(null);
                    pendingFragment.listAdapter.mIsUseEmpty = true;
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // Only ordinals 0 and 4 get here; without a recycler view no indicator is ended.
        RefreshRecyclerView recyclerView = pendingFragment.recyclerView;
        if (recyclerView != null) {
            // 101 ends only the load-more, 102 only the refresh; anything else ends both
            if (data instanceof Integer) {
                Integer param = (Integer) data;
                if (param.intValue() == 101) {
                    pendingFragment.recyclerView.finishLoadMore();
                } else if (param.intValue() == 102) {
                    pendingFragment.recyclerView.finishRefresh();
                }
            } else {
                // Any non-Integer data, including null, ends both; an Integer such as 7 matches
                // neither check and ends nothing.
                recyclerView.finishLoadMore();
                pendingFragment.recyclerView.finishRefresh();
            }
        }
    }
}
