/*
 * Click handler that dismisses the given volume-type dialog through dismissDialog2, ignoring
 * clicks that ViewUtil.isRapidClick flags; a null dialog throws NullPointerException on the first
 * click.
 */
package app.ui.market.volume;

import android.view.View;

import app.util2.ViewUtil;

import com.zentatix.android.base.component.market.SwapSetOrderbookVolTypeDialog;

import java.util.Objects;

public final class VolTypeClickListener implements View.OnClickListener {
    public final SwapSetOrderbookVolTypeDialog dialog;

    public VolTypeClickListener(SwapSetOrderbookVolTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SwapSetOrderbookVolTypeDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog2();
        }
    }
}
