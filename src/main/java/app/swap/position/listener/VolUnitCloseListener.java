/*
 * Dismisses the volume-unit picker when its close view is tapped, ignoring taps that ViewUtil
 * reports as rapid.
 */
package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SelectVolUnitDialog;

import app.util2.ViewUtil;

public final class VolUnitCloseListener implements View.OnClickListener {
    public final SelectVolUnitDialog dialog;

    public VolUnitCloseListener(SelectVolUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog2();
        }
    }
}
