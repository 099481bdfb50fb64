/*
 * Shows the list of swap markets under a sortable column header and redraws single rows as they
 * change. The root view is inflated, bound and wired once, then reused on later onCreateView
 * calls. A presenter built in onCreate from the fragment arguments loads markets on lazy init and
 * on pull to refresh, and re-sorts them when a header column is tapped. It reports row changes
 * through onData. Becoming visible requests market history, and becoming invisible cancels those
 * subscriptions. Tapping a row hands the market to a parent fragment that accepts it, or otherwise
 * opens the market details screen.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.MarketColumnLayout;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapMarketListAdapter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.presenter.SwapMarketListPresenter;

import app.launch.AppBootstrap;
import app.ui.mvp.WeakHostRef;
import app.ui.mvp.LoadingView;
import app.ui.callback.OnRefreshListener;
import app.swap.listener.MarketDataCallback;
import app.swap.listener.MarketStateObserver;
import app.swap.listener.MarketListDataObserver;
import app.ws.contract.ContractDataListener;
import app.core.module.ws.socket.contract.ContractFragment;
import app.market.data.rx.MarketManager;
import app.ui.guide.MarketNavigator;
import app.util2.ViewUtil;
import app.common.util.AppUtils;

import app.util3.FragmentUtils;

public class SwapMarketFragment extends SupportFragment implements ContractDataListener, OnRefreshListener,
        LoadingView, MarketColumnLayout.SortingListener, BaseQuickAdapter.OnItemClickListener, ContractFragment {

    @BindView(R.id.swapMarketRecyclerView)
    public RefreshRecyclerView mRefreshRecyclerView;
    @BindView(R.id.marketColumnLayout)
    public MarketColumnLayout mMarketColumnLayout;

    public View rootView;
    public Unbinder unbinder;

    public SwapMarketListPresenter presenter;
    public BaseQuickAdapter adapter;
    public ListValidRefreshListener listValidRefreshListener;

    /** The presenter reports a changed row through onData; it is the same as a contract row change. */
    @Override
    public void onData(int code, Object data) {
        onItemChanged(code, data);
    }

    @Override
    public void onItemChanged(int index, Object object) {
        // Negative indexes, and calls that arrive before the adapter exists, are ignored.
        if (index < 0 || adapter == null) {
            return;
        }
        // Refresh only the changed row, and only while the list is idle
        if (ListValidRefreshListener.isIdle(listValidRefreshListener)) {
            // Header rows shift adapter positions: with one header, data index 3 becomes adapter
            // position 4.
            int position = adapter.getHeaderLayoutCount() + index;
            mRefreshRecyclerView.notifyRangeChanged(position, 1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call, the cached root is removed from its old parent first, because a view
        // may have only one parent. Binding, the adapter and the listeners are not created again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_market, null);
            unbinder = ButterKnife.bind(this, rootView);
            initRecyclerView();
        }
        return rootView;
    }

    public final void initRecyclerView() {
        adapter = new SwapMarketListAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        FragmentUtils.setupRecyclerView(mRefreshRecyclerView.getRecyclerView());
        // The idle tracker is attached to the inner RecyclerView, so onItemChanged can ask whether
        // the list is idle before redrawing a row.
        listValidRefreshListener = ListValidRefreshListener.attach(mRefreshRecyclerView.getRecyclerView());
        mRefreshRecyclerView.setOnRefreshListener(this);
        mMarketColumnLayout.setSortingListener(this);

        adapter.onItemClickListener = this;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Every presenter call in this class is guarded by a null check because the presenter only
        // exists once onCreate has run.
        if (presenter != null) {
            presenter.loadSwapMarkets(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SwapMarketListPresenter(this, getArguments());
        // Two observers are attached, one on the shared state and one on the market list data, and
        // both are bound to this fragment's lifecycle.
        AppBootstrap.viewModelProviderForFragment(this)
                .get(IViewModel.class)
                .stateLiveData
                .observe(this, new MarketStateObserver(this));
        AppBootstrap.viewModelProviderForFragment(this)
                .get(MarketListViewModel.class)
                .listLiveData
                .observe(this, new MarketListDataObserver(this));
    }

    @Override
    public void redrawList() {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.notifyDataChanged();
        }
    }

    @Override
    public void onSupportInvisible() {
        // Load-more is finished on hiding. Subscriptions are cancelled only while the presenter
        // holds markets.
        mRefreshRecyclerView.finishLoadMore();
        if (presenter != null && AppUtils.isListNotEmpty(presenter.allMarkets)) {
            MarketManager.getInstance().cancelSubscriptions(presenter.fromSpot, presenter);
        }
    }

    @Override
    public void onSupportVisible() {
        if (presenter != null && AppUtils.isListNotEmpty(presenter.allMarkets)) {
            // Without an active sort the full list is requested, otherwise the sorted one
            MarketManager.getInstance().requestHistory(
                    presenter.sortOrder == 0 && presenter.sortField == 0 ? presenter.allMarkets : presenter.marketData,
                    presenter.hashCode(), presenter.fromSpot, presenter);
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadSwapMarkets(false);
        }
    }

    @Override
    public void onSort(int sortField, int sortOrder) {
        if (presenter != null) {
            presenter.sortMarkets(sortField, sortOrder);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // The fragment is read back as the host of the presenter's weak reference, and its parent
        // fragment and context are taken from there.
        final WeakHostRef weakHostRef = presenter;
        MarketData marketData = (MarketData) adapter.getItem(position);
        Fragment parent = ((SwapMarketFragment) weakHostRef.getHost()).getParentFragment();
        // When the parent can take market data, it receives the tapped market and no details
        // screen is opened.
        if (parent != null && parent instanceof MarketDataCallback) {
            ((MarketDataCallback) parent).onMarketData(marketData);
        } else {
            MarketNavigator.openMarketDetails(weakHostRef.getContext(), marketData.getCode(), null);
        }
    }
}
