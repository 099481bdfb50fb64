/*
 * Shows swap order history in a pull-to-refresh list driven by
 * SwapHistoryPendingOrderListPresenter, which is created in onAttach and calls back through
 * ListLoadView. The first page loads on lazy init and on pull-to-refresh, reload follows the
 * previous-page cursor, and filter changes are stored on the presenter and refresh the list while
 * visible. Tapping a row opens the order detail screen; tapping its invitation icon opens the
 * market screen for the order's code. When shown again after a request while logged out, existing
 * rows are cleared so the empty view appears.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.ac.SwapEntrustDetailActivity;
import com.zentatix.android.derivatives.swap.adapter.SwapHistoryPendingOrderAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapHistoryPendingOrderListPresenter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.ui.mvp.list.ListLoadView;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.ui.guide.MarketNavigator;
import app.router.RouteBuilder;
import app.router.Router2;
import spot.contract.OrderFilterCallback;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.PendingOrderListObserver;
import app.swap.listener.HistoryPendingOrderStateObserver;
import app.util2.ViewUtil;

import java.util.List;

public class SwapHistoryPendingOrderListFragment extends MultipleFragment implements OnRefreshListener, Reloadable,
        ListLoadView, OrderFilterCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.yb_refresh_layout)
    public RefreshRecyclerView mRefreshRecyclerView;

    public SwapHistoryPendingOrderAdapter adapter;
    public SwapHistoryPendingOrderListPresenter presenter;

    @Override
    public OrderFilterParams getFilterParams() {
        return presenter != null ? presenter.filterParams : null;
    }


    @Override
    public void reload() {
        //按上一页游标继续加载
        PageInfo pageInfo = presenter.page;
        // Loads only when page info exists and still has a previous cursor; the page is fetched
        // from the built URL and handed to the observer with code 102.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            SwapApiClient apiClient = presenter.model;
            String prev = presenter.page.getPrev();
            apiClient.service.getOrderHistoryByUrl(apiClient.buildUrl(prev))
                    .as(presenter.bindToLifecycle())
                    .subscribe(new PendingOrderListObserver(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(isLoadMore);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View view, int position) {
        //跳转委托详情
        if (ViewUtil.isRapidClick()) return;
        // Position indexes adapter.data directly; the order goes to the detail screen as a
        // Serializable under "column", and a null entry opens nothing.
        TradingOrderData orderHistory = (TradingOrderData) adapter.data.get(position);
        if (orderHistory != null) {
            RouteBuilder builder = Router2.getInstance().newPostcard(SwapEntrustDetailActivity.class);
            builder.extras.putSerializable("column", orderHistory);
            builder.navigateIn(getContext());
        }
    }

    @Override
    public void showItems(List items, boolean clear) {
        // Results are dropped once bindings are cleared or while shouldRefresh is false.
        if (adapter == null || mRefreshRecyclerView == null ||
                !shouldRefresh()) {
            return;
        }
        // With clear true the items are appended to the current rows; with false they replace
        // them.
        if (clear) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
        if (ViewUtil.isRapidClick()) return;
        // Only the invitation icon is handled: the order's code is looked up in MarketManager, and
        // the buy route opens only when market data is found.
        int viewId = v.getId();
        if (viewId == R.id.yb_home_item_data_invitation_icon) {
            TradingOrderData data = (TradingOrderData) a.getItem(position);
            String symbol = data != null ? data.getCode() : null;
            MarketData marketData = MarketManager.instance.findMarketData(symbol);
            if (marketData != null) {
                MarketNavigator.openMainRoute(getContext(), marketData, "buy");
            }
        }
    }


    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.yb_fragment_history_deal_list, null);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first fetch waits for lazy initialisation.
        presenter.fetchOrders();
    }

    @Override
    public void onSupportInvisible() {
        // Ends a running load-more when hidden so its indicator does not stay active.
        if (mRefreshRecyclerView.getSmartRefreshLayout().isLoading()) {
            mRefreshRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (presenter != null && presenter.requested) {
            // No auto refresh happens here; when logged out, rows are cleared and mIsUseEmpty is
            // set so the adapter shows its empty view.
            if (!AccountManager.getInstance().isLoggedIn()) {
                if (adapter != null && shouldRefresh()) {
                    if (AppUtils.isListNotEmpty(adapter.data)) {
                        adapter.setNewData(null);
                    }
                    adapter.mIsUseEmpty = true;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.presenter = new SwapHistoryPendingOrderListPresenter(this);

        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(IViewModel.class);
        viewModel.stateLiveData.observe(this, new HistoryPendingOrderStateObserver(this));
    }

    @Override
    public void onContentViewCreated(View view) {
        adapter = new SwapHistoryPendingOrderAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        mRefreshRecyclerView.setEnableLoadMore(false);

        // The fragment handles child clicks itself, and row clicks through a method reference to
        // onItemClick.
        adapter.onItemChildClickListener = this;
        adapter.onItemClickListener = this::onItemClick;
    }

    @Override
    public void onRefresh() {
        presenter.fetchOrders();
    }

    public final boolean shouldRefresh() {
        // Reads the support-visible flag straight from helper, then requires the fragment to be
        // added and not detached.
        return helper.isSupportVisible && isAdded() && !isDetached();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshRecyclerView != null) {
            // Load-more and the no-more-data flag both take the value of refreshing.
            mRefreshRecyclerView.setEnableLoadMore(refreshing);
            mRefreshRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void setFilterParams(OrderFilterParams filterParams) {
        if (presenter != null) {
            presenter.filterParams = filterParams;
        }
        // A hidden fragment only stores the filter, which the next fetch uses.
        if (helper.isSupportVisible) {
            if (mRefreshRecyclerView != null) {
                mRefreshRecyclerView.autoRefresh();
            }
        }
    }
}
