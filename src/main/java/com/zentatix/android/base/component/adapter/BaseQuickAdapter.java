/*
 * Maps a data list onto RecyclerView rows: at most one header row, then the data rows, then at
 * most one footer row. While the list is empty and an empty view is set, the rows are instead the
 * empty row, with the header before it and the footer after it only when enabled. All header views
 * sit in one shared vertical LinearLayout and all footer views in another, so each takes a single
 * adapter position, and data index = adapter position minus getHeaderLayoutCount. getItemCount and
 * getItemViewType read the same counts, so every mutator sends a notify call matching the new
 * layout. Data-row holders get click handlers that report data indexes.
 */
package com.zentatix.android.base.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with one item layout, optional header and footer rows and an empty view shown while
 * the list has no items. Subclasses bind one item in convert.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Fixed view types for the three wrapper rows. getItemViewType hands them out and
     * onCreateViewHolder and onBindViewHolder switch on them, so getDefItemViewType must never
     * return one of these values for a data row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Never null: a null list given to the constructor or setNewData becomes an empty one.
     */
    public List<T> data;
    /**
     * Layout inflated for every data row by onCreateDefViewHolder; it stays at its default of 0
     * when the constructor is given 0.
     */
    public int mLayoutResId;
    /**
     * Set by bindToRecyclerView, or by onAttachedToRecyclerView while still null.
     */
    public RecyclerView mRecyclerView;

    /**
     * Created by the first addHeaderView call. Once it has a child it fills position 0 as one row,
     * however many views it stacks.
     */
    public LinearLayout mHeaderLayout;
    public LinearLayout mFooterLayout;
    /**
     * A FrameLayout created by the first setEmptyView call; setEmptyView keeps exactly one child
     * in it.
     */
    public ViewGroup mEmptyLayout;
    /** The empty view is shown only while this is set and the list is empty. */
    public boolean mIsUseEmpty = true;
    /**
     * Read only while the empty row shows: they decide whether the header row comes before it and
     * the footer row after it. With both false, the empty row is the only row.
     */
    public boolean mHeadAndEmptyEnable;
    public boolean mFootAndEmptyEnable;

    /**
     * Read at click time by the handlers from bindViewClickListener. While null, clicks are
     * ignored and long clicks return false.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // Keeps the caller's list object itself, so the caller's later edits change the rows
        // without any notification.
        this.data = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    /**
     * Binds one item to its holder.
     */
    public abstract void convert(@NonNull K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return data;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range indexes give null instead of throwing; for example a header's adapter
        // position 0 minus one header is -1.
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    public void setNewData(@Nullable List<T> data) {
        // Adopts the list by reference. A null list becomes a fresh empty one, which brings the
        // empty view back if one is set.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public void setList(@Nullable Collection<? extends T> list) {
        List<T> copy = new ArrayList<>();
        if (list != null) {
            copy.addAll(list);
        }
        setNewData(copy);
    }

    public void replaceData(@NonNull Collection<? extends T> newData) {
        // Passing the adapter's own list would clear it before copying from it and leave it empty,
        // so in that case the method only notifies.
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addData(@Nullable Collection<? extends T> newData) {
        // Nothing is inserted, so nothing is notified; this also keeps
        // compatibilityDataSizeChanged from seeing a size of 0.
        if (newData == null || newData.isEmpty()) {
            return;
        }
        data.addAll(newData);
        // The first new row's adapter position is the old size plus the header count. Example: 3
        // items and one header, adding 2, gives size 5 and start 5 - 2 + 1 = 4, just after the old
        // last row at 3.
        notifyItemRangeInserted(data.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        // If the list was empty, its new size equals the added count and the whole list is
        // redrawn, because the empty row is gone.
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        // Adapter position of the removed row, shifted by one when a header row exists.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 redraws everything only when this removal emptied the list, so the empty view
        // can take the rows' place.
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, data.size() - internalPosition);
    }

    /**
     * The first item added to an empty list replaces the empty view, so the whole list is redrawn.
     */
    private void compatibilityDataSizeChanged(int size) {
        // Example: adding 2 items to an empty list leaves size 2 == 2, so everything is redrawn;
        // adding 2 to 3 items leaves size 5 != 2, so nothing more happens.
        if (data.size() == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- header, footer, empty view

    public int getHeaderLayoutCount() {
        // The header is one row no matter how many views it holds, and no row when it is empty or
        // not yet created.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * One row only when an empty layout with a child exists, mIsUseEmpty is set and the data list
     * is empty. getItemCount and getItemViewType both switch to the empty arrangement on this
     * value.
     */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        if (data.size() != 0) {
            return 0;
        }
        return 1;
    }

    public int addHeaderView(View header) {
        // An index of -1 appends the view after the existing header views.
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mHeaderLayout.getChildCount();
        // Indexes out of range, including -1, are clamped to the end; the method returns the index
        // actually used.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        // Only the first child makes the header row appear, at position 0. Later views grow the
        // existing row, so no insert is notified for them.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            // The new footer row is the last position, counted after it exists. Example: one
            // header and 4 items give a count of 6, so position 5.
            notifyItemInserted(getItemCount() - 1);
        }
        return index;
    }

    /**
     * Replaces every footer with the given one.
     */
    public int setFooterView(View footer) {
        // With no footer row yet, replacing is the same as adding, and an insert is notified.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        mFooterLayout.removeAllViews();
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        // 0 is the new footer's index inside its layout after the replacement.
        return 0;
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new android.widget.FrameLayout(emptyView.getContext());
            // Fills the RecyclerView by default; when the empty view has layout params, its own
            // width and height override that.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // Only the latest empty view stays in the layout.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        // Setting a view turns the empty display back on, even after isUseEmpty(false).
        mIsUseEmpty = true;
        // A row is inserted only when the layout was just created and the list is empty. Swapping
        // the view inside an existing layout sends no notification.
        if (insert && getEmptyViewCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount());
        }
    }

    public void isUseEmpty(boolean isUseEmpty) {
        // Takes effect at the next count or layout pass; no notification is sent here.
        mIsUseEmpty = isUseEmpty;
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        // Read only by getItemCount and getItemViewType while the empty row shows; no notification
        // is sent here.
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * Delivers a click on the item at position to the item click listener, as a tap would.
     */
    public void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    // ---------------------------------------------------------------- RecyclerView

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding the same RecyclerView again does nothing, so setAdapter is not called twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A RecyclerView already set through bindToRecyclerView is kept.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        // Header, footer and empty rows span the whole width of a grid.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The lookup that was in place before is kept and still answers for data rows, so a
            // custom span size still applies to them.
            final GridLayoutManager.SpanSizeLookup defLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type comes from this adapter's current state, so fixed rows are
                    // recognised even as the empty, header and footer arrangement changes.
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    return defLookup.getSpanSize(position);
                }
            });
        }
    }

    public boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW;
    }

    @Override
    public int getItemCount() {
        // Empty arrangement: the header and footer rows count only when each is both enabled and
        // present. Example: a header present and enabled, plus a footer present but not enabled,
        // gives 2.
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        // Example: a header, 5 items and a footer give 7.
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount's empty-state count. With the header shown, position 0 is
        // the header, 1 the empty row and 2 the footer; without it, 0 is the empty row and 1 the
        // footer.
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Data index. Positions past the data can only be the footer, the one row left.
        int adjPosition = position - numHeaders;
        if (adjPosition < data.size()) {
            return getDefItemViewType(adjPosition);
        }
        return FOOTER_VIEW;
    }

    /**
     * View type of the item at a data index; one layout by default.
     */
    public int getDefItemViewType(int position) {
        // RecyclerView.Adapter returns 0 by default, which differs from the fixed types, so all
        // data rows share one type.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The one shared header layout becomes the holder's view; nothing is inflated.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                // Only data rows get click handlers; header, footer and empty rows get none.
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
        }
        // onBindViewHolder sets this again on every bind.
        holder.adapter = this;
        return holder;
    }

    /**
     * A header, footer or empty layout is one view shared by every holder made for it, so it is
     * taken off its old holder's parent first.
     */
    private static View detach(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // A view can have only one parent, so adding it to a new holder's row while it is
            // still attached elsewhere would fail.
            parent.removeView(view);
        }
        return view;
    }

    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    public K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    public View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Holders are plain BaseViewHolders; an adapter with its own holder type overrides this.
     */
    @SuppressWarnings("unchecked")
    public K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        final View view = holder.itemView;
        // The listeners are read on each click, so one set after the rows exist still works.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so inserts and removals made after binding
                // are counted. It is NO_POSITION when the holder has no current position after a
                // data change.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                // Reports the data index. Example: adapter position 3 with one header row is item
                // 2.
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemLongClickListener == null) {
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
                return onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                // Data rows only; the adapter position minus the header row gives the item index
                // passed to convert.
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }
}
