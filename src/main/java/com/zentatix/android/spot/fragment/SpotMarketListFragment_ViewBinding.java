/*
 * Binds the two injected view fields of SpotMarketListFragment from the root view, and clears them
 * on unbind. Because the target is cleared first, a second unbind throws.
 */
package com.zentatix.android.spot.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.MarketColumnLayout;
import com.zentatix.android.spot.R;

public class SpotMarketListFragment_ViewBinding implements Unbinder {

    public SpotMarketListFragment target;

    @UiThread
    public SpotMarketListFragment_ViewBinding(SpotMarketListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.bw_id_market_refresh, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
        target.mMarketColumnLayout = Utils.findRequiredViewAsType(source, R.id.bw_id_market_header_column, "field 'mMarketColumnLayout'", MarketColumnLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpotMarketListFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call fails fast.
        this.target = null;

        target.mRefreshRecyclerView = null;
        target.mMarketColumnLayout = null;
    }
}
