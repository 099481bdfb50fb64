/*
 * Opens the trade screen for the tapped spot search result using its code and type, then records
 * the result's quote asset in search history.
 */
package home.observer;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.fragment.SearchSpotCoinFragment;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;

public final class SearchSpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchSpotCoinFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads the adapter's data list directly, so the position must fall inside it and the item
        // must be a MarketData.
        MarketData data = (MarketData) baseQuickAdapter.data.get(i);
        AppUtils.openTrade(fragment.getContext(), data.getCode(), data.getType());
        AppUtils.addSearchHistory(data.getQuote_asset());
    }

    public SearchSpotItemClickListener(SearchSpotCoinFragment searchSpotCoinFragment) {
        this.fragment = searchSpotCoinFragment;
    }
}
