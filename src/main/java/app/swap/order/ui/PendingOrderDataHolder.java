/*
 * Keeps the latest pending-order state for one pending-order view and prepares each result for
 * display. updateFromResult copies the counters and page from a result, then calls
 * normalizeVolumes. normalizeVolumes reformats every order's volume, matched volume and match
 * volumes using the market multiple for that order's code, then pushes the counters to the view.
 * updateTitle writes the total into the pending-order tab title when the view sits inside a
 * SwapTradingFragment.
 */
package app.swap.order.ui;

import android.annotation.SuppressLint;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.util2.TextUtil;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.spot.data.MatchDetails;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;
import swap.settings.util.SwapUiUtils;

import java.util.List;

public class PendingOrderDataHolder {
    public SwapPendingOrderPresenter.PendingOrderView view;

    /**
     * These counters come from the last result, and a null result resets each of them to 0.
     */
    public int total;
    public int plan;
    public int profit;

    public PageInfo page;

    public String typeFilter;

    public PendingOrderDataHolder(SwapPendingOrderPresenter.PendingOrderView view) {
        this.view = view;
    }

    public List<TradingOrderData> updateFromResult(TradingOrderResult result) {
        total = result != null ? result.getTotal() : 0;
        plan = result != null ? result.getPlan() : 0;
        profit = result != null ? result.getProfit() : 0;
        // Unlike the counters, a null result keeps the previous page instead of clearing it.
        page = result != null ? result.getPage() : page;

        // A null result yields a null item list, which normalizeVolumes skips.
        List<TradingOrderData> items = result != null ? result.getItems() : null;
        normalizeVolumes(items);

        return items;
    }

    /**
     * Formats in place and returns the same list. The view update at the end still runs for a null
     * or empty list.
     */
    @SuppressLint("CheckResult")
    public final List normalizeVolumes(List items) {
        if (AppUtils.isListNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                TradingOrderData data = (TradingOrderData) items.get(i);
                // Null entries are skipped and stay in the list as they are.
                if (data != null) {
                    // One unit lookup per order, shared by its volume, its matched volume and each
                    // of its matches.
                    String unit = MarketManager.instance.getMultiple(data.getCode());
                    String volStr = SwapUiUtils.formatVolume(data.getVolume(), unit);
                    data.setVolume(volStr);
                    String matchVolStr = SwapUiUtils.formatVolume(data.getMatch_volume(), unit);
                    data.setMatch_volume(matchVolStr);

                    if (AppUtils.isListNotEmpty(data.getMatches())) {
                        for (MatchDetails details : data.getMatches()) {
                            String simpleVolume = SwapUiUtils.formatVolume(details.getVolume(), unit);
                            details.setVolume(simpleVolume);
                        }
                    }
                }
            }
        }

        // The counters reach the view only when a view was supplied to the constructor.
        if (view != null) {
            updateTitle(total);

            view.setPageNumber(profit);
            view.setTotalCount(plan);
        }

        return items;
    }

    public void updateTitle(final int total) {
        // Only a pending-order fragment hosted in the swap trading page gets its tab retitled;
        // under any other parent the title is left alone.
        if (view instanceof SwapPendingOrderFragment && ((SwapPendingOrderFragment) view).getParentFragment() instanceof SwapTradingFragment) {
            SwapTradingFragment swapTradingFragment = (SwapTradingFragment) ((SwapPendingOrderFragment) view).getParentFragment();
            if (swapTradingFragment.tabLayout != null) {
                String pattern = AppUtils.getString(R.string.pending_order);
                Object[] args = {total};
                int mode = TextUtil.defaultMode;
                // The pending_order string is used as a format pattern with total as its only
                // argument, and the text goes to tab index 1.
                String tabTitle = String.format(pattern, args);
                swapTradingFragment.tabLayout.setTabTitle(1, tabTitle);
            }
        }
    }
}
