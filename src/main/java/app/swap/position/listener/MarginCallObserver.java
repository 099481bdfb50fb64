package app.swap.position.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog;
import com.zentatix.android.derivatives.swap.view.SwapMarginCallLayout;

/**
 * When notified of any change, tells the margin call and margin withdraw layouts of the dialog to
 * refresh their available balance.
 */
public final class MarginCallObserver implements Observer {
    public final MarginAdjustDialog dialog;

    public MarginCallObserver(MarginAdjustDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        SwapMarginCallLayout marginCallLayout = dialog.marginCallLayout;
        // Either layout may not exist yet, and only the layouts that exist are refreshed.
        if (marginCallLayout != null) {
            marginCallLayout.updateAvailableBalance();
        }
        SwapMarginCallLayout marginWithdrawLayout = dialog.marginWithdrawLayout;
        if (marginWithdrawLayout != null) {
            marginWithdrawLayout.updateAvailableBalance();
        }
    }
}
