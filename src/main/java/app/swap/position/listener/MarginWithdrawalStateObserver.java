package app.swap.position.listener;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;

import app.util3.FragmentUtils;

/**
 * Ends the refresh or load-more spinner of the withdrawal dialog's list when a load finishes with
 * a state of ordinal 0 or 4.
 */
public class MarginWithdrawalStateObserver extends StateDataObserver {
    public final MarginWithdrawalDialog dialog;

    public MarginWithdrawalStateObserver(MarginWithdrawalDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onStateResult(StateData.State state, Object tag) {
        if (state == null) {
            return;
        }
        int ordinal = state.ordinal();
        // States of any other ordinal leave the list untouched.
        if (ordinal == 0 || ordinal == 4) {
            int action;
            if (tag instanceof Integer) {
                action = (Integer) tag;
            } else {
                // An untagged or non-Integer tag is treated as load-more (102), so only an
                // explicit 101 finishes a refresh.
                action = 102;
            }
            // The list is only touched while it exists and the dialog fragment is active.
            if (dialog.mRecyclerView != null && FragmentUtils.isActive(dialog)) {
                if (action == 101) {
                    dialog.mRecyclerView.finishRefresh();
                } else if (action == 102) {
                    dialog.mRecyclerView.finishLoadMore();
                }
            }
        }
    }
}
