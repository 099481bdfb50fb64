package app.swap.position.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.derivatives.swap.dialog.SwapProfitLossDetailsDialog;

import app.adapter.item.NotifyItemChangedTask;
import app.adapter.item.RemoveItemTask;
import app.common.util.AppUtils;
import app.util3.FragmentUtils;

import java.util.function.Consumer;

/**
 * Applies a change for one keyed row to the profit-loss detail list, either removing the row or
 * redrawing it.
 */
public final class ProfitLossScrollConsumer implements Consumer {
    public final SwapProfitLossDetailsDialog dialog;
    public final String key;
    // when set, the matching item is removed instead of refreshed
    public final boolean animate;

    public ProfitLossScrollConsumer(SwapProfitLossDetailsDialog dialog, String key, boolean animate) {
        this.dialog = dialog;
        this.key = key;
        this.animate = animate;
    }

    @Override
    public final void accept(Object value) {
        RecyclerView view = (RecyclerView) value;
        // A key that is not in the adapter's data gives a negative index, and the update below is
        // skipped.
        int index = AppUtils.indexOfKey(dialog.detailAdapter.data, key);
        // Removing when at most one row remains dismisses the whole dialog instead, so it is never
        // left open with an empty list.
        if (animate && dialog.detailAdapter.getItemCount() <= 1) {
            dialog.dismissDialog();
        } else if (index >= 0 && FragmentUtils.findFirstVisiblePosition(view.getLayoutManager()) <= index) {
            // Changing the adapter while the RecyclerView is computing a layout is not allowed, so
            // in that case the same change is posted to run afterwards.
            if (!view.isComputingLayout()) {
                if (animate) {
                    dialog.detailAdapter.remove(index);
                } else {
                    dialog.detailAdapter.notifyItemRangeChanged(index, 1);
                }
            } else if (animate) {
                view.post(new RemoveItemTask(dialog.detailAdapter, index));
            } else {
                view.post(new NotifyItemChangedTask(dialog.detailAdapter, index, 1));
            }
        }
    }
}
