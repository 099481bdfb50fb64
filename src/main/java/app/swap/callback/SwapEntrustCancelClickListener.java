/*
 * Child-click handler for the entrust detail list. It flips the activity's expanded flag and
 * redraws the activity when one specific child view is tapped.
 */
package app.swap.callback;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.ac.SwapEntrustDetailActivity;

public final class SwapEntrustCancelClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SwapEntrustDetailActivity activity;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SwapEntrustDetailActivity activity = this.activity;
        // Clicks on any other child id do nothing, and two taps bring expanded back to its first
        // value.
        if (view.getId() == 2131362188) {
            activity.expanded = !activity.expanded;
            activity.refreshView();
        }
    }

    public SwapEntrustCancelClickListener(SwapEntrustDetailActivity activity) {
        this.activity = activity;
    }
}
