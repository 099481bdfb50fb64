/*
 * Opens a new symbol switch dialog when the title or the arrow is clicked, and skips clicks
 * flagged as too fast.
 */
package app.calrerex.detail.ui;

import android.view.View;

import app.util2.ViewUtil;

import com.zentatix.android.derivatives.calrerex.dialog.CalreRexSwitchDialog;

public final class SwitchDialogClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public SwitchDialogClickListener(CalreRexDetailHolder holder) {
        super();
        presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isFastClick()) {
            new CalreRexSwitchDialog().showDialog(v.getContext());
        }
    }
}
