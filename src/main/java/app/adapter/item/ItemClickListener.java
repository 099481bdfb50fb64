/*
 * Handles a click on a row of a BaseProviderMultiAdapter by reading the clicked holder's adapter
 * position, turning it into a data index, and then looking up both the provider registered for the
 * holder's view type and the matching data item. The adapter and holder are fixed at construction,
 * so one listener instance serves exactly one holder.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import java.util.Objects;

import app.adapter.provider.ItemProvider;

public class ItemClickListener implements View.OnClickListener {

    public final BaseProviderMultiAdapter adapter;

    public final BaseViewHolder holder;

    public ItemClickListener(BaseProviderMultiAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Subtracting adapter.getHeaderLayoutCount() turns the adapter position into an index for adapter.data.
        position -= adapter.getHeaderLayoutCount();
        int viewType = holder.getItemViewType();
        // The cast expects registered providers to be ItemProvider instances; if get returns null
        // for this view type, requireNonNull below throws.
        ItemProvider delegate = (ItemProvider) adapter.providers.get(viewType);
        Object data = adapter.data.get(position);
        Objects.requireNonNull(delegate);
    }
}
