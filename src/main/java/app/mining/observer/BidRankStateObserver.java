/*
 * Maps state changes of the bid-rank request onto the bid-rank dialog. Some states end the list's
 * load-more, and one clears the adapter.
 */
package app.mining.observer;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.mining.dialog.BidRankDialog;

public class BidRankStateObserver extends StateDataObserver {

    public final BidRankDialog dialog;

    public BidRankStateObserver(BidRankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateResult(StateData.State state, Object object) {
        // A null state returns early, because calling ordinal() on it would throw.
        if (state == null) {
            return;
        }
        // The cases depend on the declaration order of StateData.State, so reordering that enum
        // would change which branch runs.
        switch (state.ordinal()) {
            case 0:
            case 4:
                // Ordinals 0 and 4 (completed, error) end the list view's load-more; other states other than 2 do
                // nothing.
                if (dialog.recyclerView != null)
                    dialog.recyclerView.finishLoadMore();
                break;
            // State 2 clears the adapter's data with null and sets its mIsUseEmpty flag. The null
            // check skips this when the dialog has no adapter yet.
            case 2:
                if (dialog.adapter != null) {
                    dialog.adapter.setNewData(null);
                    dialog.adapter.mIsUseEmpty = true;
                }
                break;
        }
    }
}
