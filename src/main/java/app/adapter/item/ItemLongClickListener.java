/*
 * Handles a long press the same way as the click listener. It resolves the holder's position to a
 * data index past the header rows, fetches the provider for its view type and the data item, and
 * requires that the provider exists. Every path returns false, so the long press is never reported
 * as consumed.
 */
package app.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import java.util.Objects;

import app.adapter.provider.ItemProvider;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseProviderMultiAdapter adapter;

    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseProviderMultiAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        // A holder with no adapter position exits here, before the header subtraction and the list
        // lookup.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // Subtracting adapter.getHeaderLayoutCount() gives the index used for adapter.data.
        position -= adapter.getHeaderLayoutCount();
        int viewType = holder.getItemViewType();
        ItemProvider delegate = (ItemProvider) adapter.providers.get(viewType);
        Object data = adapter.data.get(position);
        Objects.requireNonNull(delegate);
        return false;
    }
}
