/*
 * Redraws both sides of the depth book by telling the buy and sell adapters that their whole data
 * set changed. A side whose adapter is still null is skipped. DepthRefreshConsumer posts this
 * runnable to the depth layout.
 */
package app.swap.ui.handler;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.derivatives.swap.view.SwapDepthLayout;

public final class DepthNotifyRunnable implements Runnable {
    public final SwapDepthLayout depthLayout;

    @Override
    public final void run() {
        SwapDepthLayout depthLayout = this.depthLayout;
        RecyclerView.Adapter panKouListAdapter = depthLayout.buyAdapter;
        if (panKouListAdapter != null) {
            panKouListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter panKouListAdapter2 = depthLayout.sellAdapter;
        if (panKouListAdapter2 != null) {
            panKouListAdapter2.notifyDataSetChanged();
        }
    }

    public DepthNotifyRunnable(SwapDepthLayout depthLayout) {
        this.depthLayout = depthLayout;
    }
}
