/*
 * Turns StateData state changes into list and pull-to-refresh actions on the open-position list
 * fragment.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;

public class OpenPositionStateObserver extends StateDataObserver {

    public final SwapOpenPositionListFragment fragment;

    public OpenPositionStateObserver(SwapOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object error) {
        if (state == null) {
            return;
        }

        // The state is dispatched by its enum ordinal. Ordinal 2 clears the adapter's data and
        // turns on its empty view, ordinals 0 and 4 end animations, and any other ordinal returns
        // early.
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
        // An Integer second argument chooses the animation: 101 ends load-more, 102 ends refresh,
        // and any other Integer ends neither. A non-Integer value, null included, ends both.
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
