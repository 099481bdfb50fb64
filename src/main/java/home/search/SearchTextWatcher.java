package home.search;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.home.ac.SearchCoinActivity;
import com.zentatix.android.home.adapter.SearchCoinPageAdapter;
import com.zentatix.android.home.view.HomepageSearchCoinView;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds search result pages from cached markets on every text change and hides the result view
 * when the text is empty. Spot markets match on quote asset, keeping at most one per quote asset.
 * Contract markets match on underlying asset with no de-duplication. The two counts and the
 * keyword go to a new SearchCoinPageAdapter.
 */
public class SearchTextWatcher extends SimpleTextWatcher {
    public final SearchCoinActivity activity;

    public SearchTextWatcher(SearchCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            activity.searchResultView.setVisibility(View.GONE);
        } else {
            activity.searchResultView.setVisibility(View.VISIBLE);
            HomepageSearchCoinView searchResultView = activity.searchResultView;
            // String.contains is case-sensitive and only the input is upper-cased; for example,
            // "bt" becomes "BT" and matches a quote asset "BTC" but not "btc".
            String keyword = s.toString().toUpperCase();
            ArrayList<MarketData> spotResults = new ArrayList<>();
            List<MarketData> spotMarkets = MarketCacheManageApi.getInstance().getMinlineCache().getBoards();
            if (AppUtils.isNotEmpty(spotMarkets)) {
                for (MarketData data : spotMarkets) {
                    // The duplicate check runs before the match, so two markets sharing a quote
                    // asset add only the first one found.
                    if (!AppUtils.containsQuoteAsset(spotResults, data.getQuote_asset()) && data.getQuote_asset().contains(keyword)) {
                        spotResults.add(data);
                    }
                }
            }
            ArrayList<MarketData> contractResults = new ArrayList<>();
            List<MarketData> contractMarkets = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets();
            if (AppUtils.isNotEmpty(contractMarkets)) {
                for (MarketData data : contractMarkets) {
                    if (data.getUnderlying_asset().contains(keyword)) {
                        contractResults.add(data);
                    }
                }
            }
            // Only the result counts and the keyword reach the adapter, not the filtered lists.
            // The fragment manager comes from the result view's context, which must be a
            // SearchCoinActivity for the cast to succeed.
            new SearchCoinPageAdapter(((SearchCoinActivity) searchResultView.context).getSupportFragmentManager(),
                    searchResultView.viewPager, searchResultView.tabLayout, spotResults.size(), contractResults.size(), keyword);
        }
    }
}
