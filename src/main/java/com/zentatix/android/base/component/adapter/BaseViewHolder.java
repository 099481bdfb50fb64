package com.zentatix.android.base.component.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppContext;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The unchecked warning comes from the cast in getView, which hands back whatever type the caller
 * assigns to.
 */
@SuppressWarnings("unchecked")
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Must be set before any child registered through addClickableIds is clicked, because the
     * click handler reads it without a null check.
     */
    public BaseQuickAdapter adapter;

    /**
     * Views indexed with their IDs
     */
    public final SparseArray<View> viewCache;

    /**
     * Keeps registration order and ignores duplicate ids.
     */
    public final LinkedHashSet<Integer> clickableIds;

    public BaseViewHolder(View view) {
        super(view);
        this.viewCache = new SparseArray<>();
        this.clickableIds = new LinkedHashSet<>();
        new LinkedHashSet<Integer>();
        new HashSet<Integer>();
    }

    /**
     * Returns the item view's context, or the application context if there is no item view.
     */
    public Context getContext() {
        if (itemView != null) {
            return itemView.getContext();
        } else {
            return AppContext.application;
        }
    }

    /**
     * Forwards clicks on the given child views to the adapter's click listener.
     * <p>
     * If an View is not clickable , it will set true for it.
     *
     * @param viewIds The views IDs to set the listener.
     */
    public BaseViewHolder addClickableIds(@IdRes int... viewIds) {
        // An id is recorded even when no view with it exists in the item layout; such an id just
        // gets no listener.
        for (int viewId : viewIds) {
            clickableIds.add(viewId);
            final View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                // Registering the same id again replaces this listener and does not grow
                // clickableIds.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter.onItemChildClickListener != null) {
                            int position = getAdapterPosition();
                            // The holder can have no adapter position while its item is being
                            // removed or before layout, so the click is dropped.
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Converts the adapter position to a data index, e.g. with one header,
                            // adapter position 3 becomes index 2.
                            position = position - adapter.getHeaderLayoutCount();
                            adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                        }
                    }
                });
            }
        }
        return this;
    }


    /**
     * Retrieve a reusable view for the given ID, finding it through `itemView.findViewById` if necessary.
     * The view type will be assumed from left side of assignment.
     *
     * @param viewID The view ID
     */
    public <T extends View> T getView(@IdRes int viewID) {
        // A missing id is stored as null, but get cannot tell that from an absent key, so it is
        // searched again on every call.
        View view = viewCache.get(viewID);
        if (view == null) {
            view = itemView.findViewById(viewID);
            viewCache.put(viewID, view);
        }
        // The cast is unchecked here, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    /**
     * Add sets the view background color.
     */
    public BaseViewHolder setViewBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        // These setters dereference getView directly, so an id absent from the item layout throws
        // NullPointerException.
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * Add sets the view background resource.
     */
    public BaseViewHolder setViewBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }


    public BaseViewHolder setViewEnabled(@IdRes int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    /**
     * Add sets the view visibility to VISIBLE or GONE to the view.
     */
    public BaseViewHolder setViewVisible(@IdRes int viewId, boolean visible) {
        // GONE frees the view's space in the layout, unlike setViewInvisibleIf, which keeps it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Add sets the view visibility to INVISIBLE or VISIBLE to the view.
     */
    public BaseViewHolder setViewInvisibleIf(@IdRes int viewId, boolean visible) {
        // Despite the name, true shows the view and false hides it while keeping its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }


    /**
     * Add sets the image resource to ImageView
     */
    public BaseViewHolder setImageRes(@IdRes int viewId, @DrawableRes int resId) {
        // Throws ClassCastException if the id belongs to a view that is not an ImageView.
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * A listener set here bypasses clickableIds and the header offset, and it replaces any
     * listener set by addClickableIds for the same id.
     */
    @Deprecated
    public BaseViewHolder setViewOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Add sets the tag associated with the view. A convenience method for {@link View#setTag(Object)}.
     */
    public BaseViewHolder setViewTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * Add sets the specify text to TextView
     *
     * @param viewId The view id.
     * @param resId  The string resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTextRes(@IdRes int viewId, @StringRes int resId) {
        TextView view = getView(viewId);
        view.setText(resId);
        return this;
    }

    /**
     * Add sets the specify text to TextView
     *
     * @param viewId The view id.
     * @param value  The string value.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setText2(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor2(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    // The setters below are the names that the adapters call; they do the same work as the
    // setView* methods above.

    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        return setText2(viewId, value);
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int resId) {
        return setTextRes(viewId, resId);
    }

    public BaseViewHolder setTextResource(@IdRes int viewId, @StringRes int resId) {
        return setTextRes(viewId, resId);
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        return setTextColor2(viewId, textColor);
    }

    /**
     * true shows the view, false makes it INVISIBLE (it keeps its space).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        return setViewInvisibleIf(viewId, visible);
    }

    /**
     * true shows the view, false makes it GONE.
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        return setViewVisible(viewId, visible);
    }

    public BaseViewHolder setGone(@IdRes int viewId) {
        return setViewVisible(viewId, false);
    }

    public BaseViewHolder setShown(@IdRes int viewId, boolean visible) {
        return setViewVisible(viewId, visible);
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        return setViewTag(viewId, tag);
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        return setViewBackgroundColor(viewId, color);
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        return setViewBackgroundRes(viewId, backgroundRes);
    }

    public BaseViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int backgroundRes) {
        return setViewBackgroundRes(viewId, backgroundRes);
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        return setImageRes(viewId, resId);
    }

    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enable) {
        return setViewEnabled(viewId, enable);
    }

    public BaseViewHolder setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * Marks the view as being in its busy state (for example an undo already sent), shown through
     * its selector.
     */
    public BaseViewHolder setViewState(@IdRes int viewId, boolean state) {
        return setSelected(viewId, state);
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof android.widget.Checkable) {
            ((android.widget.Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder addOnClickListener(@IdRes int... viewIds) {
        return addClickableIds(viewIds);
    }
}
