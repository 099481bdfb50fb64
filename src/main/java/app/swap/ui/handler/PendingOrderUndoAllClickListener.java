/*
 * Opens the undo-all dialog in the filter view's context. It attaches a PendingOrderFilterConsumer
 * as the dialog's callback, which passes the view's presenter on to the by-code order cancel.
 */
package app.swap.ui.handler;

import android.content.Context;
import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SwapPendingOrderUndoAllDialog;
import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

public final class PendingOrderUndoAllClickListener implements View.OnClickListener {
    public final SwapFilterPendingOrderView filterView;

    @Override
    public final void onClick(View view) {
        SwapFilterPendingOrderView swapFilterPendingOrderView = this.filterView;
        // A fresh dialog and callback are built on each click, so nothing carries over from an
        // earlier click.
        SwapPendingOrderUndoAllDialog swapPendingOrderUndoAllDialog = new SwapPendingOrderUndoAllDialog();
        Context context = swapFilterPendingOrderView.getContext();
        PendingOrderFilterConsumer pendingOrderFilterConsumer = new PendingOrderFilterConsumer(swapFilterPendingOrderView);
        swapPendingOrderUndoAllDialog.showDialog(context);
        // The callback is attached only after showDialog has run.
        swapPendingOrderUndoAllDialog.callback = pendingOrderFilterConsumer;
    }

    public PendingOrderUndoAllClickListener(SwapFilterPendingOrderView swapFilterPendingOrderView) {
        this.filterView = swapFilterPendingOrderView;
    }
}
