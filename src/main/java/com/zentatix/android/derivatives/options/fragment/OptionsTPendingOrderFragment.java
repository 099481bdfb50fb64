/*
 * Shows pending options orders in a load-more list, with OptionsPendingOrderPresenter doing the
 * loading and this fragment acting as its view and as an OptionsDetailView. onAttach creates the
 * presenter and observes three sources: app state, the shared tab selection, and an options
 * LiveData handled by ScrollToPositionObserver. Lazy init, revisits after a first request and
 * closed detail screens all call presenter.refresh, while reload follows the presenter's PageInfo
 * link to the next page of pending orders. Tapping a row's contract area routes to that contract's
 * market.
 */
package com.zentatix.android.derivatives.options.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsPendingOrderAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsPendingOrderPresenter;
import com.zentatix.android.derivatives.options.vm.OptionsOrderOptViewModel;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.options.callbacks.OptionsDetailView;
import app.options.callbacks.PendingOrderLoadSubscriber;
import app.options.observers.PendingOrderObserver;
import app.options.observers.ScrollToPositionObserver;
import app.options.observers.TPendingOrderStateObserver;
import app.trade.api.TradingOrderRepository;
import app.ui.callback.Reloadable;
import app.ui.guide.MarketNavigator;
import app.util2.ViewUtil;
import app.network.ApiPaths;

import java.util.List;

public class OptionsTPendingOrderFragment extends MultipleFragment
        implements Reloadable, BaseQuickAdapter.OnItemChildClickListener, OptionsPendingOrderPresenter.PendingOrderView, OptionsDetailView {

    public OptionsPendingOrderAdapter adapter;
    public OptionsPendingOrderPresenter presenter;

    @BindView(R.id.load_more_recycler_view)
    public LoadMoreRecyclerView mLoadMoreRecyclerView;

    @Override
    public void onIndexChanged(int index) {
        // Scrolls only while the list view is bound and the fragment is active.
        if (mLoadMoreRecyclerView != null && mLoadMoreRecyclerView.getRecyclerView() != null && isFragmentActive()) {
            mLoadMoreRecyclerView.getRecyclerView().scrollToPosition(index);
        }
    }

    @Override
    public void onDetailDismissed() {
        // Reloads the orders after a detail screen closes, as long as the fragment is still
        // active.
        if (presenter != null && isFragmentActive()) {
            presenter.refresh();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mLoadMoreRecyclerView != null) {
            mLoadMoreRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void reload() {
        // Nothing is requested without page info or a previous-page link. Otherwise that link is
        // fetched and the result goes to PendingOrderLoadSubscriber under the presenter's
        // lifecycle.
        PageInfo pageInfo = presenter.pageInfo;
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            TradingOrderRepository repository = presenter.repository;
            String prev = presenter.pageInfo.getPrev();
            repository.api.fetchPendingOrdersByUrl(prev).as(presenter.bindToLifecycle())
                    .subscribe(new PendingOrderLoadSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setLoading(boolean enable) {
        if (mLoadMoreRecyclerView != null) {
            mLoadMoreRecyclerView.setEnableLoadMore(enable);
        }
    }

    @Override
    public void showItems(List list, boolean isLoadMore) {
        // Results are dropped before binding or while the fragment is inactive.
        if (adapter == null || mLoadMoreRecyclerView == null || !isFragmentActive()) return;
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            // A fresh list resets the no-more-data state so that paging can continue.
            adapter.setNewData(list);
            mLoadMoreRecyclerView.setNoMoreData(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps are ignored. Only the contract area reacts, and it routes to the
        // market for the order's code when that market is known.
        if (ViewUtil.isRapidClick()) return;
        if (view.getId() == R.id.layout_contract) {
            TradingOrderData item = (TradingOrderData) adapter.getItem(position);
            MarketData marketData = MarketManager.instance.findMarketData(item != null ? item.getCode() : null);
            if (marketData != null) {
                getContext();
                MarketNavigator.routeMarket(marketData, "buy");
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        presenter.refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs only after a first request. A logged-out user's stale rows are cleared and the
        // empty view is enabled before the presenter reloads.
        if (presenter != null && presenter != null && presenter.requested) {
            boolean isLoggedIn = AccountManager.getInstance().isLoggedIn();
            if (!isLoggedIn && adapter != null && isFragmentActive()) {
                if (AppUtils.isListNotEmpty(adapter.data)) {
                    adapter.setNewData(null);
                }
                adapter.mIsUseEmpty = true;
            }
            presenter.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new OptionsPendingOrderPresenter(this);
        IViewModel appViewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        appViewModel.stateLiveData.observe(this, new TPendingOrderStateObserver(this));
        // The tab-selection LiveData on the context-scoped OrderPositionsViewModel is created if
        // absent and observed with PendingOrderObserver.
        OrderPositionsViewModel pViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OrderPositionsViewModel.class);
        if (pViewModel.selectedTab == null) {
            pViewModel.selectedTab = new MutableLiveData<>();
        }
        pViewModel.selectedTab.observe(this, new PendingOrderObserver(this));
        // A fragment-scoped OptionsOrderOptViewModel supplies the option LiveData, which is
        // created if absent and handled by ScrollToPositionObserver.
        OptionsOrderOptViewModel optionsOrderOptViewModel = AppBootstrap.viewModelProviderForFragment(this).get(OptionsOrderOptViewModel.class);
        if (optionsOrderOptViewModel.option == null) {
            optionsOrderOptViewModel.option = new MutableLiveData<>();
        }
        optionsOrderOptViewModel.option.observe(this, new ScrollToPositionObserver(this));
    }

    @Override
    public void onContentViewCreated(View view) {
        // The adapter is always created in options mode here, unlike the list fragment, which
        // passes the presenter's source flag.
        adapter = new OptionsPendingOrderAdapter(presenter, null, true);
        adapter.setEmptyView(new NoDataView(getContext()));
        mLoadMoreRecyclerView.setAdapter(adapter);
        mLoadMoreRecyclerView.setOnILoadMoreListener(this);
        adapter.onItemChildClickListener = this;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.options_t_open_positions_order_fragment_layout, null);
    }

    public final boolean isFragmentActive() {
        // True only while the app is in the foreground and the fragment is added and not detached.
        return AppState.foreground && isAdded() && !isDetached();
    }
}
