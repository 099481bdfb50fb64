/*
 * Runs the spot trading screen, connecting a SpotTradingPresenter to four areas: a fixed title,
 * the buy/sell order entry, the order-book depth view and a paged list of current orders. The
 * order of setup matters. onAttach registers on EventBus, creates the presenter and observes
 * shared view-model LiveData. onContentViewCreated builds the orders adapter and gives the
 * presenter to every child layout, and initViews starts the presenter. The presenter calls back
 * through the SpotTradingView methods, quote pushes arrive through onData and account switches
 * arrive through onMainAccountChangedEvent. Visibility and route changes resubscribe or switch the
 * symbol, onDestroyView stops market data and onDetach unregisters.
 */
package com.zentatix.android.spot.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.market.api2.vm.TradingPairSwitchViewModel;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.R2;
import com.zentatix.android.spot.ac.AllTradingOrderActivity;
import com.zentatix.android.spot.adapter.CurrentEntrustOrdersAdapter;
import com.zentatix.android.spot.data.SpotMarketInfo;
import com.zentatix.android.spot.data.TradeConditionData;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.dialog.SpotCheapCoinDialog;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;
import com.zentatix.android.spot.view.SpotFilterPendingOrderView;
import com.zentatix.android.spot.view.TradingBuySellLayout;
import com.zentatix.android.spot.view.TradingDepthLayout;
import com.zentatix.android.spot.view.TradingFixedTitleLayout;
import com.zentatix.android.spot.vm.TradeViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.account.state.BinaryState;
import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.router.Router2;
import app.trade.fragment.DepthUpdateObserver;
import app.trade.fragment.LoadMoreEnableObserver;
import app.trade.fragment.RefreshEnableObserver;
import app.trade.fragment.SpotTradingLoadMoreListener;
import app.trade.fragment.SpotTradingRefreshObserver;
import app.trade.fragment.TradingInputObserver;
import app.trade.fragment.TradingPairChangeObserver;
import app.trade.fragment.TradingStateObserver;
import app.ui.mvp.DataView;
import spot.action.TradeRouteListener;
import spot.view.listener.DepthAdapterRefreshRunnable;
import app.adapter.item.NotifyItemChangedTask;
import app.ui.mvp.IndexChangeListener;
import app.util2.KeyValueStore;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpotTradingFragment extends MultipleFragment implements DataView, SpotTradingPresenter.SpotTradingView, IndexChangeListener, TradeRouteListener {
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.spot_yzt_fixed_title_view)
    public TradingFixedTitleLayout mFixedTitleLayout;
    @BindView(R2.id.spot_fragment_yzt_smart_refresh_layout)
    public LoadMoreRecyclerView mSmartRefreshLayout;
    @BindView(R2.id.spot_yzt_tarding_buysell_view)
    public TradingBuySellLayout mTradingBuySellLayout;
    @BindView(R2.id.spot_yzt_depth_view)
    public TradingDepthLayout mTradingDepthLayout;
    @BindView(R2.id.spot_current_entrust_tv)
    public TextView spotCurrentEntrustTV;
    @BindView(R2.id.spot_filter_order_view)
    public SpotFilterPendingOrderView mFilterPendingOrderView;
    /**
     * Created in onAttach, so it is set before onContentViewCreated and initViews, which use it
     * without a null check.
     */
    public SpotTradingPresenter presenter;
    /**
     * Created in onContentViewCreated and null before that, which is why getOrders, showOrders and
     * updateFilterVisibility guard against null.
     */
    public CurrentEntrustOrdersAdapter ordersAdapter;

    /**
     * Bound to the "all orders" row with a debounced click listener; it opens
     * AllTradingOrderActivity only after the login check passes.
     */
    @OnClick(R2.id.ll_all_order)
    public void clickAllOrder() {
        if (!AccountManager.getInstance().checkLoginOrRedirect(getContext())) {
            return;
        }
        Router2.getInstance().newPostcard(AllTradingOrderActivity.class).navigateIn(getContext());
    }

    /**
     * Handles quote pushes. It drops an update when the fragment is detached, when the app is not
     * in the foreground or when the payload is not a CoinData.
     */
    @Override
    public void onData(int id, Object o) {
        if (isDetached()) {
            return;
        }
        if (!AppState.foreground) {
            return;
        }
        if (!(o instanceof CoinData)) {
            return;
        }
        CoinData coinData = (CoinData) o;
        if (coinData != null) {
            if (mFixedTitleLayout != null) {
                AppUtils.showChangeRate(mFixedTitleLayout.coinChangeTV, coinData);
                float changeAmount = coinData.getChangeAmount();
                // Picks the trend icon from the sign of the change amount; for example -0.5
                // compares below zero and gets the second icon, and exactly zero clears the image
                // with resource 0.
                if (NumberUtil.compareToZero(changeAmount) > 0) {
                    mFixedTitleLayout.coinChangeIV.setImageResource(2131230821);
                } else if (NumberUtil.compareToZero(changeAmount) < 0) {
                    mFixedTitleLayout.coinChangeIV.setImageResource(2131230822);
                } else {
                    mFixedTitleLayout.coinChangeIV.setImageResource(0);
                }
            }
            if (mTradingDepthLayout != null) {
                // Falls back to "0" as the previous trade price when the presenter has no market
                // info yet.
                mTradingDepthLayout.updateDepthPrice(coinData.getTrade(), presenter.marketInfo != null ? presenter.marketInfo.getPreTrade() : "0");
            }
            if (mTradingBuySellLayout != null) {
                String trade = coinData.getTrade();
                // Overwrites price input 0 with the latest trade, scaled to the market's price
                // precision, only when the limit tab is selected and isTradeEnabled returns false;
                // in every other case the user's typed price is kept.
                if (mTradingBuySellLayout.tradePresenter != null && mTradingBuySellLayout.isLimitOrderSelected()
                        && !mTradingBuySellLayout.activeOrderLayout.isTradeEnabled()) {
                    String price = NumberUtil.formatScale(trade, mTradingBuySellLayout.tradePresenter.marketInfo.getPrice_precision());
                    mTradingBuySellLayout.activeOrderLayout.updateInput(0, price);
                }
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible. It resets the title and direction and lets the
     * presenter refresh if it decides to. It resubscribes quotes and depth and reloads orders only
     * for a presenter that is already subscribed, then checks the cheap-coin notice and binds the
     * order subscription to this user.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mFixedTitleLayout != null) {
            mFixedTitleLayout.resetTitle();
        }
        if (mTradingBuySellLayout != null) {
            mTradingBuySellLayout.switchDirection();
        }
        if (presenter != null) {
            presenter.refreshIfNeeded(false);
            if (presenter.subscribed) {
                MarketManager.instance.subscribeQuotes(presenter.getSymbol(), false, presenter.coinListener);
                presenter.subscribeDepth();
            }
            if (presenter.subscribed) {
                presenter.loadOrders();
            }
            showCheapCoinDialog(presenter.marketInfo);
        }
        SubscriptionManager.getInstance().orderSubscription.bindUser(this);
    }

    /**
     * Shows the cheap-coin dialog for market codes containing "-K", "-M" or "-B". The stored
     * string under "spot_cheap_coin_isshow" is matched by substring against the quote asset. For
     * example, code "ABC-K" with quote asset "USDT" and stored value "BTC" shows the dialog, and
     * an empty stored value always shows it.
     */
    public final void showCheapCoinDialog(SpotMarketInfo spotMarketInfo) {
        boolean isKCode = spotMarketInfo.getCode().contains("-K") || spotMarketInfo.getCode().contains("-M") || spotMarketInfo.getCode().contains("-B");
        boolean show = false;
        if (isKCode) {
            String shownQuoteAssets = KeyValueStore.createDefault().getString("spot_cheap_coin_isshow");
            if (TextUtils.isEmpty(shownQuoteAssets)) {
                show = true;
            } else if (!shownQuoteAssets.contains(spotMarketInfo.getQuote_asset())) {
                show = true;
            }
        }
        if (show) {
            // Uses one shared dialog instance, so each call replaces its arguments with a fresh
            // Bundle holding the current market.
            SpotCheapCoinDialog dialog = SpotCheapCoinDialog.instance;
            Bundle bundle = new Bundle();
            bundle.putSerializable("market", spotMarketInfo);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext());
        }
    }

    /**
     * Delivered on the main thread by EventBus; a null state is ignored. When the account turns
     * on, the presenter restarts if the fragment is added. When it turns off and the fragment is
     * active, cached conditions and paging are reset, orders are reloaded, the direction is reset
     * and the list is emptied so its empty view shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState accountState) {
        if (accountState != null && accountState.isOn()) {
            if (presenter != null && isAdded()) {
                presenter.start();
            }
        } else if (accountState != null && accountState.isOff() && FragmentUtils.isFragmentActive(this)) {
            if (presenter != null) {
                presenter.conditionCache.tradeConditions.clear();
                presenter.condition = null;
                presenter.page = null;
                presenter.loadOrders();
            }
            if (mTradingBuySellLayout != null) {
                mTradingBuySellLayout.switchDirection();
            }
            if (ordersAdapter != null) {
                ordersAdapter.setNewData(null);
                ordersAdapter.mIsUseEmpty = true;
            }
        }
    }

    /**
     * Inflates without a parent; attaching the view is left to the MultipleFragment base.
     */
    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.spot_fragment_yzt_simple, null);
    }

    /**
     * Shows the pending-order filter only while the orders list has at least one entry.
     */
    public final void updateFilterVisibility() {
        if (mFilterPendingOrderView != null) {
            mFilterPendingOrderView.setVisible(!AppUtils.isEmpty(ordersAdapter != null ? ordersAdapter.data : null));
        }
    }

    /**
     * Looks the order up by id and notifies that single row as changed; an id that is not found
     * gives a negative position and nothing happens. RecyclerView throws if notified while
     * computing layout, so in that state the notification is posted to run after the current pass.
     */
    @Override
    public void removeOrder(String id) {
        int position = AppUtils.indexOfOrder(ordersAdapter.data, id);
        if (mSmartRefreshLayout != null && position >= 0) {
            if (!mSmartRefreshLayout.getRecyclerView().isComputingLayout()) {
                mSmartRefreshLayout.notifyRangeChanged(position, 1);
            } else {
                mSmartRefreshLayout.getRecyclerView().post(new NotifyItemChangedTask(ordersAdapter, position, 1));
            }
        }
    }

    /**
     * Posts the depth refresh to the depth view's queue instead of running it inline, so it runs
     * on the UI thread after the current work.
     */
    @Override
    public void refreshView() {
        if (mTradingDepthLayout != null) {
            mTradingDepthLayout.post(new DepthAdapterRefreshRunnable(mTradingDepthLayout));
        }
    }

    @Override
    public void onIndexChanged(int position) {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getRecyclerView() != null) {
            mSmartRefreshLayout.getRecyclerView().scrollToPosition(position);
        }
    }

    /**
     * For a non-null condition it clears the inputs and available balance, sets the total to "0"
     * with the base asset as unit (for example "0" and "BTC"), and reapplies the order side as 1
     * for buy or 2 for sell from the current direction.
     */
    @Override
    public void showCondition(TradeConditionData condition) {
        if (mTradingBuySellLayout != null) {
            if (condition != null) {
                mTradingBuySellLayout.activeOrderLayout.clearInput();
                mTradingBuySellLayout.updateAvailableBalance(null);
                mTradingBuySellLayout.tradingTotalTV.setText(AppUtils.joinWithUnit("0", condition.getBase_asset()));
                mTradingBuySellLayout.setOrderSide(mTradingBuySellLayout.isBuyDirection() ? 1 : 2);
            }
        }
    }

    /**
     * Fills the recent-orders title format with the count, for example 3, and shows the result;
     * onContentViewCreated calls it with 0 so the title starts with a count.
     */
    @Override
    public void showTotalCount(int count) {
        if (spotCurrentEntrustTV != null) {
            String format = AppUtils.getString(R.string.title_recently_orders);
            Object[] args = {count};
            int mode = TextUtil.mode;
            String text = String.format(format, args);
            spotCurrentEntrustTV.setText(text);
        }
    }

    /**
     * Shows the step derived from the price precision in the depth view's decimal-digits selector.
     */
    @Override
    public void setPricePrecision(int precision) {
        if (mTradingDepthLayout != null) {
            TextView depthSelectDecimalDigitsTV = mTradingDepthLayout.depthSelectDecimalDigitsTV;
            if (depthSelectDecimalDigitsTV != null) {
                depthSelectDecimalDigitsTV.setText(NumberUtil.getStepString(precision));
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later adds and replacements; it
     * is null before the content view exists.
     */
    @Override
    public List<TradingOrderData> getOrders() {
        return ordersAdapter != null ? ordersAdapter.data : null;
    }

    /**
     * While loading, only the available-balance display is cleared.
     */
    @Override
    public void showLoading() {
        if (mTradingBuySellLayout != null) {
            mTradingBuySellLayout.updateAvailableBalance(null);
        }
    }

    /**
     * Resets every area to a no-market state. Both depth adapters have their raw and padded lists
     * cleared and are refilled with the shared placeholder rows at index -1, then the prices are
     * set to "0"/"0" and the depth view is reset. onRoute calls this when a symbol has no market
     * data.
     */
    @Override
    public void showEmpty() {
        if (mFixedTitleLayout != null) {
            mFixedTitleLayout.resetTitle();
        }
        if (mTradingBuySellLayout != null) {
            mTradingBuySellLayout.switchDirection();
        }
        if (mTradingDepthLayout != null) {
            PanKouListAdapter sellAdapter = mTradingDepthLayout.sellAdapter;
            if (sellAdapter != null) {
                List<OrderbookData> orderbookList = sellAdapter.orderbookData;
                if (orderbookList != null) {
                    orderbookList.clear();
                }
                List<OrderbookData> displayList = sellAdapter.paddedData;
                if (displayList != null) {
                    displayList.clear();
                }
                sellAdapter.updateData(PanKouListAdapter.placeholders, -1);
            }
            PanKouListAdapter buyAdapter = mTradingDepthLayout.buyAdapter;
            if (buyAdapter != null) {
                List<OrderbookData> orderbookList = buyAdapter.orderbookData;
                if (orderbookList != null) {
                    orderbookList.clear();
                }
                List<OrderbookData> displayList = buyAdapter.paddedData;
                if (displayList != null) {
                    displayList.clear();
                }
                buyAdapter.updateData(PanKouListAdapter.placeholders, -1);
            }
            mTradingDepthLayout.updateDepthPrice("0", "0");
            mTradingDepthLayout.resetDepthView();
        }
    }

    @Override
    public void showError(String message) {
        if (mTradingBuySellLayout != null) {
            mTradingBuySellLayout.switchDirection();
        }
        // Called once an order is placed (the result consumer has shown the success toast), so no
        // failure toast here.
    }

    /**
     * An append adds a page to the end. A fresh load replaces the list and clears the no-more flag
     * so load-more works again. Either way the filter visibility is rechecked.
     */
    @Override
    public void showOrders(List<TradingOrderData> data, boolean append) {
        if (ordersAdapter == null) {
            return;
        }

        if (append) {
            ordersAdapter.addData(data);
        } else {
            ordersAdapter.setNewData(data);
            mSmartRefreshLayout.setNoMoreData(false);
        }

        updateFilterVisibility();
    }

    /**
     * Starts the presenter with the presenter created in onAttach; the views and adapter already
     * exist at this point.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter.start();
    }

    /**
     * Stops market data only when a symbol is set, and always resets the presenter's load gate so
     * the next view can load again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            if (!TextUtils.isEmpty(presenter.getSymbol())) {
                presenter.stopMarket();
            }
            presenter.loadGate.reset();
        }
    }


    /**
     * Expands the app bar even when the params are invalid. A direction that is empty or "buy"
     * checks the buy button and any other value checks sell. Market data passed in the params is
     * used directly; otherwise the symbol is looked up. An unknown symbol stops the market, builds
     * placeholder info from the symbol, resets the empty condition and shows the empty state, and
     * changeSymbol still runs with null before the presenter restarts.
     */
    @Override
    public void onRoute(MainRouteParams params) {
        FragmentUtils.expandAppBar(appBarLayout, this);
        if (!params.isValidParams() || presenter == null) {
            return;
        }

        if (mTradingBuySellLayout != null) {
            String direct = params.getDirection();

            if (TextUtils.isEmpty(direct) || TextUtils.equals(direct, "buy")) {
                mTradingBuySellLayout.rbBuy.setChecked(true);
            } else {
                mTradingBuySellLayout.rbSell.setChecked(true);
            }
        }

        if (params.getMarketData() != null) {
            presenter.changeSymbol(params.getMarketData());
        } else {
            SpotTradingPresenter tradingPresenter = this.presenter;
            String symbol = params.getSymbol();

            MarketData marketData = MarketManager.instance.findMarketData(symbol);

            if (null == marketData) {
                tradingPresenter.stopMarket();
                tradingPresenter.marketInfo = SpotMarketInfo.buildInfo(symbol);
                SpotTradingPresenter.emptyCondition.reset(tradingPresenter.getSymbol());
                SpotTradingPresenter.SpotTradingView view = tradingPresenter.view;
                if (null != view) {
                    view.showEmpty();
                }
            }
            tradingPresenter.changeSymbol(marketData);
        }

        presenter.start();
    }

    /**
     * Registers on EventBus here, paired with the unregister in onDetach, and creates the
     * presenter before any observer can call back into it. TradeViewModel and
     * TradingPairSwitchViewModel come from the context's provider and are shared beyond this
     * fragment. OrderPositionsViewModel and IViewModel are scoped to this fragment. LiveData
     * fields that are still null are created before observing, and every observer is tied to this
     * fragment's lifecycle.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        EventBus.getDefault().register(this);
        presenter = new SpotTradingPresenter(this);

        TradeViewModel tradeVM = AppBootstrap.viewModelProviderForContext(getContext()).get(TradeViewModel.class);
        TradingPairSwitchViewModel pairVM = AppBootstrap.viewModelProviderForContext(getContext()).get(TradingPairSwitchViewModel.class);

        if (pairVM.selectedTradingPair == null) {
            pairVM.selectedTradingPair = new MutableLiveData<>();
        }
        pairVM.selectedTradingPair.observe(this, new TradingPairChangeObserver(this));

        if (tradeVM.orderbook == null) {
            tradeVM.orderbook = new MutableLiveData<>();
        }
        tradeVM.orderbook.observe(this, new DepthUpdateObserver(this));

        if (tradeVM.pairName == null) {
            tradeVM.pairName = new MutableLiveData<>();
        }
        tradeVM.pairName.observe(this, new TradingInputObserver(this));

        tradeVM.refreshing.observe(this, new RefreshEnableObserver(this));
        tradeVM.noMore.observe(this, new LoadMoreEnableObserver(this));

        OrderPositionsViewModel orderVM = AppBootstrap.viewModelProviderForOwner(this).get(OrderPositionsViewModel.class);
        if (orderVM.positions == null) {
            orderVM.positions = new MutableLiveData<>();
        }

        orderVM.positions.observe(this, new SpotTradingRefreshObserver(this));
        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        viewModel.stateLiveData.observe(this, new TradingStateObserver(this));
    }

    /**
     * Needs the presenter from onAttach. It builds the orders adapter with a "no records" empty
     * view and hands the presenter to the filter view and the three child layouts. It then sets
     * the initial count title and installs the load-more listener.
     */
    @Override
    public void onContentViewCreated(View contentView) {
        // 构造当前委托适配器
        ordersAdapter = new CurrentEntrustOrdersAdapter(presenter);
        NoDataView emptyView = new NoDataView(getContext());
        emptyView.setPromptResource(R.string.empty_no_records);

        mFilterPendingOrderView.setPresenter(presenter);

        ordersAdapter.setEmptyView(emptyView);

        mSmartRefreshLayout.setAdapter(ordersAdapter);

        // 配置子控件
        mFixedTitleLayout.setTradePresenter(presenter);
        mTradingBuySellLayout.setTradePresenter(presenter);
        mTradingDepthLayout.setTradePresenter(presenter);

        showTotalCount(0);
        mSmartRefreshLayout.setOnILoadMoreListener(new SpotTradingLoadMoreListener(this));
    }

    /**
     * Unregisters before calling super, matching the register in onAttach, so a later attach can
     * register again without a duplicate registration.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}
