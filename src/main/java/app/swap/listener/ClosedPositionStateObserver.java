/*
 * Reacts to state changes of the closed-position list. Depending on the state, it ends the refresh
 * and load-more animations on the fragment's RefreshRecyclerView, or it clears the adapter and
 * sets its mIsUseEmpty flag. Only ordinals 0, 2 and 4 have an effect, and a null state is ignored.
 */
package app.swap.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.fragment.SwapClosedPositionListFragment;

public class ClosedPositionStateObserver extends StateDataObserver {
    public final SwapClosedPositionListFragment fragment;

    public ClosedPositionStateObserver(SwapClosedPositionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object result) {
        if (state == null) {
            return;
        }
        // dispatch on the position of the state in StateData.State
        switch (state.ordinal()) {
            // Because the cases are ordinal numbers, reordering the constants of StateData.State
            // changes which branch each state takes.
            case 0:
            case 4:
                // An Integer result picks what to stop: 101 finishes load-more only, 102 finishes
                // refresh only, and any other Integer stops neither. A non-Integer result, null
                // included, stops both.
                if (result instanceof Integer) {
                    Integer action = (Integer) result;
                    if (action == 101) {
                        fragment.mRefreshRecyclerView.finishLoadMore();
                    } else if (action == 102) {
                        fragment.mRefreshRecyclerView.finishRefresh();
                    }
                } else {
                    fragment.mRefreshRecyclerView.finishLoadMore();
                    fragment.mRefreshRecyclerView.finishRefresh();
                }
                break;
            case 2:
                // Ordinal 2 drops all rows by passing null to setNewData; while the adapter is
                // null nothing happens.
                if (fragment.adapter != null) {
                    fragment.adapter.setNewData(null);
                    fragment.adapter.mIsUseEmpty = true;
                }
                break;
            default:
                break;
        }
    }
}
