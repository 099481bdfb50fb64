/*
 * Shows banner pages where each data item is an integer layout resource for one page.
 * onCreateHolder builds a holder around a shared frame layout, and onBindView hands the item to
 * bindHolderView, which inflates that resource into the frame's container. The protected
 * constructor passes null to the base adapter, so the adapter starts with no data list of its own.
 */
package com.zentatix.android.derivatives.calrerex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.update_app.R;
import com.youth.banner.adapter.BannerAdapter;

import core.layout.util.LayoutUtils;

public class CalreRexBannerAdapter extends BannerAdapter<Integer, CalreRexBannerAdapter.BannerHolder> {
    /**
     * Keeps the frame's container so each bind can swap the page content without looking the view
     * up again.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;

        public BannerHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.container);
        }
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolderView(parent);
    }

    @Override
    public void onBindView(BannerHolder holder, Integer data, int position, int size) {
        bindHolderView(holder, data);
    }


    /**
     * 动态创建view
     */
    public void bindHolderView(BannerHolder holder, Integer data) {
        // Any earlier page is cleared, then the item layout is inflated into the holder's container
        // and appended, so a rebound holder keeps a single child.
        holder.container.removeAllViews();
        // The Integer item is used directly as the layout resource to inflate.
        View nativeLayout = LayoutUtils.inflate(holder.container, data);
        holder.container.addView(nativeLayout);
    }

    /**
     * 动态创建viewHolder
     */
    public BannerHolder createHolderView(ViewGroup parent) {
        // Every holder uses the same frame layout whatever the viewType; the page-specific content
        // arrives only at bind time.
        View itemlayoutIndiView = LayoutUtils.inflate(parent, R.layout.calrerex_multimedia_item);
        return new BannerHolder(itemlayoutIndiView);
    }

    protected CalreRexBannerAdapter() {
        super(null);
    }
}
