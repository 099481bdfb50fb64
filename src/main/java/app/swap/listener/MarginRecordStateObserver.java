/*
 * Turns StateData state changes into list and pull-to-refresh actions on the margin-record list
 * fragment.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment;

public class MarginRecordStateObserver extends StateDataObserver {

    public final SwapMarginRecordListFragment fragment;

    public MarginRecordStateObserver(SwapMarginRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object error) {
        if (state == null) {
            return;
        }

        // The state is dispatched by its enum ordinal. Ordinal 2 empties the adapter and turns on
        // its empty view, ordinals 0 and 4 end the refresh animations, and any other ordinal does
        // nothing.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                if (fragment.adapter != null) {
                    fragment.adapter.setNewData(null);
                    fragment.adapter.isUseEmpty(true);
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        // An Integer second argument picks the animation to end: 101 ends load-more only, 102 ends
        // refresh only, and any other Integer ends neither. A non-Integer value, null included,
        // ends both.
        if (error instanceof Integer) {
            Integer type = (Integer) error;
            if (type.intValue() == 101) {
                fragment.mRefreshRecyclerView.finishLoadMore();
            } else if (type.intValue() == 102) {
                fragment.mRefreshRecyclerView.finishRefresh();
            }
        } else {
            fragment.mRefreshRecyclerView.finishLoadMore();
            fragment.mRefreshRecyclerView.finishRefresh();
        }
    }
}
