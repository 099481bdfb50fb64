/*
 * On click, shows the cancel-all dialog and attaches UndoAllResultConsumer as its callback. When
 * the dialog invokes that callback, it runs the cancel-all flow for this view's presenter.
 */
package spot.view.listener;

import android.content.Context;
import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SwapPendingOrderUndoAllDialog;
import com.zentatix.android.spot.view.SpotFilterPendingOrderView;

public final class UndoAllClickListener implements View.OnClickListener {
  public final SpotFilterPendingOrderView view;

  public UndoAllClickListener(SpotFilterPendingOrderView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    SpotFilterPendingOrderView filterView = this.view;

    SwapPendingOrderUndoAllDialog swapPendingOrderUndoAllDialog = new SwapPendingOrderUndoAllDialog();

    UndoAllResultConsumer consumer = new UndoAllResultConsumer(filterView);
    Context context = filterView.getContext();
    swapPendingOrderUndoAllDialog.showDialog(context);
    // The callback is attached just after showDialog. The consumer keeps the filter view and reads
    // its presenter only when invoked, not when attached.
    swapPendingOrderUndoAllDialog.callback = consumer;
  }
}
