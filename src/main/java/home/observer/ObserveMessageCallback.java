/*
 * State observer that finishes the homepage list's load-more and hides the progress image when the
 * state's ordinal is 0 or 4; other states and a null state do nothing.
 */
package home.observer;

import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.home.fragment.HomepageFragment;

public class ObserveMessageCallback extends StateDataObserver {

    public final HomepageFragment fragment;

    public ObserveMessageCallback(HomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // Matching is by ordinal, so reordering the StateData.State constants changes which states
        // stop the loading indicators.
        int ordinal = state.ordinal();
        if (ordinal == 0 || ordinal == 4) {
            // Each view is checked separately, so a missing one does not stop the other from being
            // updated.
            final RefreshRecyclerView refreshView = fragment.refreshRecyclerView;
            if (refreshView != null) {
                refreshView.finishLoadMore();
            }
            final ProgressImageView progressView = fragment.progressImageView;
            if (progressView != null) {
                progressView.hide();
            }
        }
    }
}
