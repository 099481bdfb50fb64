package app.swap.position.listener;

import com.zentatix.android.derivatives.swap.dialog.SwapProfitLossDetailsDialog;

import java.util.function.Predicate;

/**
 * Tells whether the profit-loss dialog's detail adapter exists, ignoring the value passed in.
 */
public final class ProfitLossDialogPredicate implements Predicate {
    public final SwapProfitLossDetailsDialog dialog;

    public ProfitLossDialogPredicate(SwapProfitLossDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean test(Object value) {
        return dialog.detailAdapter != null;
    }
}
