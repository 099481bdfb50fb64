/*
 * Dismisses the close-position priority dialog when its close view is tapped, ignoring taps that
 * ViewUtil reports as rapid.
 */
package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SelectClosePositionPriorityDialog;

import app.util2.ViewUtil;

public final class ClosePriorityCloseListener implements View.OnClickListener {
    public final SelectClosePositionPriorityDialog dialog;

    public ClosePriorityCloseListener(SelectClosePositionPriorityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog2();
        }
    }
}
