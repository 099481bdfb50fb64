/*
 * Click handler that closes the given AlveDorSwitchDialog through dismissDialog;
 * SymbolSwitchBinder attaches it to the dialog's contentView.
 */
package alvedor.switcher;

import android.view.View;

import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final AlveDorSwitchDialog dialog;

    public CloseClickListener(AlveDorSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
    }
}
