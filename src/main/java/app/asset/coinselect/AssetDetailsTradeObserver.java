/*
 * Shows or hides the go-trade section of AssetDetailsActivity from a list of trade entries. The
 * first non-empty list creates the adapter, attaches it to recyclerView and gives the adapter the
 * activity. Later lists reuse that adapter through setNewData. A null or empty list hides the
 * layout and leaves the adapter and its previous items in place.
 */
package app.asset.coinselect;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;

import com.zentatix.android.asset.ac.AssetDetailsActivity;
import com.zentatix.android.asset.adapter.AssetGoTradeListAdapter;

import java.util.List;
import java.util.Objects;

public final class AssetDetailsTradeObserver implements Observer {
    public final AssetDetailsActivity activity;

    public AssetDetailsTradeObserver(AssetDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AssetDetailsActivity activity = this.activity;
        List data = (List) value;
        Objects.requireNonNull(activity);
        if (AppUtils.isListNotEmpty(data)) {
            activity.goTradeLayout.setVisibility(View.VISIBLE);
            if (activity.goTradeAdapter == null) {
                activity.goTradeAdapter = new AssetGoTradeListAdapter(data);
                activity.recyclerView.setAdapter(activity.goTradeAdapter);
                activity.goTradeAdapter.activity = activity;
            } else {
                activity.goTradeAdapter.setNewData(data);
            }
        } else {
            activity.goTradeLayout.setVisibility(View.GONE);
        }
    }

}
