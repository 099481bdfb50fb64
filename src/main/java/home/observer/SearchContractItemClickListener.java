/*
 * Opens the trade screen for the tapped contract search result using its code and type, then
 * records the result's underlying asset in search history.
 */
package home.observer;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.fragment.SearchContractCoinFragment;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;

public final class SearchContractItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchContractCoinFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads the adapter's data list directly, so the position must fall inside it and the item
        // must be a MarketData.
        MarketData data = (MarketData) baseQuickAdapter.data.get(i);
        AppUtils.openTrade(fragment.getContext(), data.getCode(), data.getType());
        AppUtils.addSearchHistory(data.getUnderlying_asset());
    }

    public SearchContractItemClickListener(SearchContractCoinFragment searchContractCoinFragment) {
        this.fragment = searchContractCoinFragment;
    }
}
