/*
 * Redraws one row of the pending-order list when a key for it arrives. It looks up the row's index
 * in the adapter data and notifies the list either immediately or after the current layout pass.
 */
package app.options.observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.FragmentUtils;
import app.adapter.item.NotifyItemChangedTask;
import app.common.util.AppUtils;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.options.fragment.OptionsTPendingOrderFragment;

public final class ScrollToPositionObserver implements Observer<String> {
    
    public ScrollToPositionObserver(final OptionsTPendingOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(String it) {
        int pos = AppUtils.clearUndoAndFindIndex(fragment.adapter.data, it);
        // A negative index means no match, and then nothing is redrawn.
        if (fragment.mLoadMoreRecyclerView != null && pos >= 0) {
            RecyclerView.LayoutManager layoutManager = fragment.mLoadMoreRecyclerView.getRecyclerView().getLayoutManager();
            int first = FragmentUtils.getFirstVisiblePosition(layoutManager);
            // Rows above the first visible one are skipped: with the first visible row at 3, a
            // match at 2 is ignored and a match at 5 is updated.
            if (first <= pos) {
                if (!fragment.mLoadMoreRecyclerView.getRecyclerView().isComputingLayout()) {
                    // Marks the single row at pos as changed.
                    fragment.mLoadMoreRecyclerView.notifyRangeChanged(pos, 1);
                }
                else {
                    // defer the change until the current layout pass is over
                    RecyclerView mRecyclerView = fragment.mLoadMoreRecyclerView.getRecyclerView();
                    BaseQuickAdapter adapter = fragment.adapter;
                    mRecyclerView.post(new NotifyItemChangedTask(adapter, pos, 1));
                }
            }
        }
    }
    
    public final OptionsTPendingOrderFragment fragment;
}
