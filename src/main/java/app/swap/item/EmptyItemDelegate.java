package app.swap.item;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.data.EmptyItemEntry;
import com.google.android.material.R;

import app.adapter.provider.ItemProvider;

/**
 * 占位空数据展示项代理
 */
public class EmptyItemDelegate extends ItemProvider<Object, BaseViewHolder> {

    /**
     * Get layout ID.
     *
     * @return The layout ID to inflate as the item view.
     */
    @Override
    public int getItemLayoutId() {
        return 2131558744;
    }

    /**
     * Tell whether the item match this provider.
     *
     * @param o                The item data.
     * @param adapterItemIndex The index of the item data set.
     * @return The state whether the item match this provider.
     */
    @Override
    public boolean matchesItem(Object o, int adapterItemIndex) {
        return o instanceof EmptyItemEntry;
    }

    /**
     * 填充视图。
     *
     * @param viewHolder       {@link BaseViewHolder}
     * @param item             数据
     * @param adapterItemIndex 相对 adapter 的位置
     */
    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Object item, int adapterItemIndex) {
        // The NoDataView is looked up in the container view by index 0, and a new one is added to
        // the same container.
        final ViewGroup container = (ViewGroup) viewHolder.getView(R.id.container);
        NoDataView noDataView;
        if (container.getChildCount() > 0) {
            noDataView = (NoDataView) container.getChildAt(0);
        } else {
            noDataView = null;
        }
        // Reuses the view already present when the holder is recycled, so rebinding does not stack
        // NoDataView instances.
        if (noDataView == null) {
            noDataView = new NoDataView(viewHolder.getContext());
            container.addView(noDataView);
        }
        // Every item bound here must be an EmptyItemEntry; the prompt text is reset on each bind.
        noDataView.setPrompt(((EmptyItemEntry) item).getText());
    }

}
