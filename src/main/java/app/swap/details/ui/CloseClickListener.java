/*
 * Click handler that dismisses the index switch dialog it holds, whichever view was clicked.
 */
package app.swap.details.ui;

import android.view.View;

import com.zentatix.android.market.swap.dialog.SwapIndexSwitchDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final SwapIndexSwitchDialog dialog;

    public CloseClickListener(SwapIndexSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
