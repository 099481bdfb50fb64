package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;

/**
 * Passes the tapped position row to the margin withdrawal dialog as its selection.
 */
public final class MarginWithdrawalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MarginWithdrawalDialog dialog;

    public MarginWithdrawalItemClickListener(MarginWithdrawalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwapOPTData item = (SwapOPTData) adapter.getItem(position);
        // A position with no row in the adapter gives null, and the current selection is then left
        // as it was.
        if (item != null) {
            dialog.setSelectedPosition(item);
        }
    }
}
