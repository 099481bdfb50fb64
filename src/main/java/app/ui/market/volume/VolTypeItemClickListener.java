/*
 * Item handler for the volume-type dialog's list that reads the VolTypeItem at the clicked
 * position. It passes the item's type to selectionListener only when that item is not already
 * selected. It then clears the listener and dismisses the dialog, so tapping the current choice
 * just closes it and no later click can reach the old listener.
 */
package app.ui.market.volume;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.market.SwapSetOrderbookVolTypeDialog;

import java.util.Objects;

public final class VolTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwapSetOrderbookVolTypeDialog dialog;

    public VolTypeItemClickListener(SwapSetOrderbookVolTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwapSetOrderbookVolTypeDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        SwapSetOrderbookVolTypeDialog.VolTypeItem type = (SwapSetOrderbookVolTypeDialog.VolTypeItem) adapter.getItem(position);
        if (!type.selected && dialog.selectionListener != null) { // if unselected
            dialog.selectionListener.accept(type.type);
        }
        dialog.selectionListener = null;
        dialog.dismiss();
    }
}
