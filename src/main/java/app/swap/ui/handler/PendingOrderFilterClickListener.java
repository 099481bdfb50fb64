/*
 * On click, runs a PendingOrderFilterToggle built from the filter view, and only when the view's
 * presenter is non-null; a null presenter leaves the Optional empty, so the click does nothing.
 */
package app.swap.ui.handler;

import android.view.View;

import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

import java.util.Optional;

public final class PendingOrderFilterClickListener implements View.OnClickListener {
    public final SwapFilterPendingOrderView pendingOrderFilterView;

    public PendingOrderFilterClickListener(SwapFilterPendingOrderView pendingOrderFilterView) {
        this.pendingOrderFilterView = pendingOrderFilterView;
    }

    @Override
    public final void onClick(View view) {
        Optional.ofNullable(pendingOrderFilterView.presenter)
                .ifPresent(new PendingOrderFilterToggle(pendingOrderFilterView));
    }
}
