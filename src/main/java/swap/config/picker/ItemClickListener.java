/*
 * Handles a tap on a row of the swap config popup: it takes the tapped config from the adapter,
 * passes it to that config's own consumer if it has one, then closes the popup.
 */
package swap.config.picker;

import android.view.View;

import com.zentatix.android.account.api.data.SwapConfigData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

/**
 * Runs the clicked config's consumer and closes the popup.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwapConfigPopup owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwapConfigPopup popup = owner;
        SwapConfigData data = (SwapConfigData) adapter.getItem(position);
        if (data != null && data.getConsumer() != null) {
            data.getConsumer().accept(data);
        }
        // The popup closes even when the item or its consumer is null.
        popup.dismiss();
    }

    public ItemClickListener(SwapConfigPopup owner) {
        this.owner = owner;
    }
}
