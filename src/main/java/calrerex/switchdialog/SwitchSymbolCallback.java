/*
 * Fills the symbol-switch dialog's list once the symbols load. It creates a new adapter over the
 * list, attaches it to the dialog's RecyclerView and installs a click listener that selects a
 * symbol.
 */
package calrerex.switchdialog;

import com.zentatix.android.derivatives.calrerex.adapter.CalreRexDialogAdapter;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexSwitchDialog;

import calrerex.symbol.SymbolCallback;

import java.util.List;

public final class SwitchSymbolCallback implements SymbolCallback {
  public final CalreRexSwitchDialog dialog;

  public SwitchSymbolCallback(CalreRexSwitchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onSymbolsLoaded(List list) {
    CalreRexSwitchDialog switchDialog = this.dialog;
    // A null or empty list leaves any previous adapter and listener in place.
    if (list != null && !list.isEmpty()) {
      switchDialog.dialogAdapter = new CalreRexDialogAdapter(list);
      switchDialog.recyclerView.setAdapter(switchDialog.dialogAdapter);
      switchDialog.dialogAdapter.onItemClickListener = new SymbolItemClickListener(switchDialog);
    }
  }
}
