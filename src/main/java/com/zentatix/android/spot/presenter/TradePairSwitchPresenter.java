/*
 * Presenter for the trade-pair switch dialog. It listens for market pushes as a CoinListener: a
 * coin update finds that coin's row in the dialog adapter's data and asks the view to refresh that
 * position, while an index update tagged with this presenter's hashCode redraws the whole list.
 * sortPairs copies the given markets into a reused list, sorts them, and posts the result through
 * the view model. On destroy it cancels its market subscriptions with MarketManager.
 */
package com.zentatix.android.spot.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;
import com.zentatix.android.spot.vm.TradePairListViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.LoadingView;
import app.market.chart.MapEntryHandler;
import app.market.view.CoinListener;
import market.kline.api.MarketRepository;
import app.market.data.rx.MarketManager;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class TradePairSwitchPresenter extends RxLifecyclePresenter implements CoinListener {
    public LoadingView view;
    public List<MarketData> marketList;
    public MarketRepository loadingState;
    public TradePairListViewModel viewModel23;

    public int sortType;
    public int sortOrder;
    public List<MarketData> sortedMarkets;

    public TradePairSwitchPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        // The lifecycle context must also implement LoadingView, or this cast throws
        // ClassCastException.
        view = (LoadingView) lifecycleContext;
        marketList = new ArrayList<>();
        loadingState = new MarketRepository(false);
        selectedCodes = new HashSet<>();
        // The view model comes from the provider for this owner, so other users of that provider
        // with the same owner get the same instance.
        viewModel23 = AppBootstrap.viewModelProviderForOwner(lifecycleContext).get(TradePairListViewModel.class);

    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int marketLocal) {
        // Indexes are ignored when the list is empty or when they were tagged for another
        // subscriber; only a tag equal to this presenter's hashCode triggers a redraw.
        if (!AppUtils.isListNotEmpty(indexes) || marketLocal != hashCode()) {
            return;
        }

        view.redrawList();
    }

    @Override
    public void onCoinData(CoinData coinData) {
        // Casts getView() to the dialog, so this presenter works only when its view is a
        // TradePairSwitchDialog.
        TradePairSwitchDialog dialog = ((TradePairSwitchDialog) getView());
        // A dialog whose adapter is not yet created yields a null list, which goes to indexOfCoin
        // as is.
        List<MarketData> dataList = dialog.listAdapter == null ? null : dialog.listAdapter.data;
        int found = FragmentUtils.indexOfCoin(dataList, coinData);
        // Only a non-negative index refreshes a row; any other result leaves the view untouched.
        if (found >= 0) {
            view.onData(found, null);
        }
    }

    /**
     * Sorts by type (1 code, 2 volume, 3 change percent); order 1 sorts descending,
     * order 0 restores the given list unsorted.
     */
    public void sortPairs(int type, int order, List<MarketData> all) {
        // The chosen type and order are remembered so callers can read back the current sort.
        sortType = type;
        sortOrder = order;
        if (order == 0) {
            // Order 0 resets both fields to 0 whatever type was passed, which marks the list as
            // unsorted.
            this.sortType = 0;
            this.sortOrder = 0;
            if (sortedMarkets != null) {
                sortedMarkets.clear();
            }
            // Posts the caller's own list, not a copy, in its original order.
            viewModel23.postListResult(all, false);
        } else {
            if (sortedMarkets == null) {
                sortedMarkets = new ArrayList<>();
            }
            // The reused list is cleared before refilling, so it never holds entries from an
            // earlier call.
            sortedMarkets.clear();
            sortedMarkets.addAll(all);
            // Any non-zero order other than 1 sorts ascending. For example, with type 1,
            // "ETH".compareTo("BTC") is positive, so order 1 returns -1 and ETH comes first, while
            // order 2 puts BTC first.
            Collections.sort(sortedMarkets, new Comparator<MarketData>() {
                @Override
                public int compare(MarketData left, MarketData right) {
                    if (type == 1) {
                        int diffCoin = left.getCode().compareTo(right.getCode());
                        if (diffCoin == 0) {
                            return 0;
                        }
                        if (diffCoin > 0) {
                            return order == 1 ? -1 : 1;
                        } else {
                            return order == 1 ? 1 : -1;
                        }
                    }
                    if (type == 2) {
                        int diffVol = NumberUtil.compareTo2(left.getTrade(), right.getTrade());
                        if (diffVol == 0) {
                            return 0;
                        }
                        if (diffVol > 0) {
                            return order == 1 ? -1 : 1;
                        } else {
                            return order == 1 ? 1 : -1;
                        }
                    }
                    if (type == 3) {
                        // Change percent is turned into strings so it goes through the same
                        // compareTo2 used for volume.
                        int diffPrice = NumberUtil.compareTo2(String.valueOf(left.getChangePercent()),
                                String.valueOf(right.getChangePercent()));
                        if (diffPrice == 0) {
                            return 0;
                        }
                        if (diffPrice > 0) {
                            return order == 1 ? -1 : 1;
                        } else {
                            return order == 1 ? 1 : -1;
                        }
                    }
                    // An unknown type makes all items compare as equal, and Collections.sort is
                    // stable, so the input order is kept.
                    return 0;
                }
            });
            // The same list instance is posted every time and is cleared and refilled on the next
            // sort call.
            viewModel23.postListResult(sortedMarkets, false);
        }
    }


    @Override
    public void onDestroyed() {
        // Passes this presenter so MarketManager can cancel the subscriptions it registered for
        // it.
        MarketManager.instance.cancelSubscriptions(false, this);
    }

    public List<MarketData> markets;
    public HashSet<String> selectedCodes;
}
