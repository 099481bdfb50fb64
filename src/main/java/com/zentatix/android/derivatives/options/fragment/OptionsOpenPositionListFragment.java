/*
 * Shows the user's open options positions in a refreshable list backed by an
 * OptionsOpenPositionListPresenter created in onAttach, where the fragment also observes state,
 * liquidation and filter live data. Lazy init and pull-to-refresh call presenter.refresh, reload
 * fetches a page directly with the presenter's filter and paging, and results come back through
 * showItems. Single-row updates arrive in onIndexChanged and are drawn only while the list is
 * idle. Becoming invisible unsubscribes the shown position codes and resets the presenter's result
 * loader, and becoming visible resubscribes them, refreshes and binds the user to position
 * updates. Row buttons open a close dialog, a share screenshot or the trading screen.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.zentatix.android.R;
import com.zentatix.android.R2;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsOpenPositionsOrderAdapter;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.dialog.OptionsLiquidationDialog;
import com.zentatix.android.derivatives.options.presenter.OptionsOpenPositionListPresenter;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;
import com.zentatix.android.derivatives.options.vm.OptionsOrderOptViewModel;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.PlaceOrderParams;
import app.options.callbacks.OpenPositionsObserver;
import app.options.observers.LiquidationObserver;
import app.options.observers.OpenPositionRefreshObserver;
import app.options.observers.OpenPositionStateObserver;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.ui.guide.MarketNavigator;
import app.share.ShareHelper;
import spot.contract.OrderFilterCallback;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.util2.ViewUtil;

import app.util3.FragmentUtils;

import java.util.List;

/**
 * 持仓列表界面
 */
public class OptionsOpenPositionListFragment extends MultipleFragment implements
        OnRefreshListener,
        Reloadable,
        BaseQuickAdapter.OnItemChildClickListener,
        OptionsOpenPositionListPresenter.OptionsOpenPositionListView, OrderFilterCallback {

    /**
     * Filled in by OptionsOpenPositionListFragment_ViewBinding.
     */
    @BindView(R2.id.refresh_recycler_view_positions)
    public RefreshRecyclerView mRefreshRecyclerView;

    /**
     * Its idle flag gates onIndexChanged so rows are not redrawn while the list is not idle.
     */
    public ListValidRefreshListener refreshListener;
    public OptionsOpenPositionsOrderAdapter adapter;
    /**
     * Created in onAttach; onLazyInitView, onRefresh and reload call it without a null check and
     * rely on that.
     */
    public OptionsOpenPositionListPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_f_options_positions, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // Starts empty; showItems later appends to or replaces this data.
        adapter = new OptionsOpenPositionsOrderAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        adapter.onItemChildClickListener = this;
        FragmentUtils.setupRecyclerView(mRefreshRecyclerView.getRecyclerView());
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        // Load-more stays off until setLoading or setRefreshing turns it on.
        mRefreshRecyclerView.setEnableLoadMore(false);
        refreshListener = ListValidRefreshListener.attach(mRefreshRecyclerView.getRecyclerView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The presenter receives this fragment as its view, which onSupportInvisible and
        // onSupportVisible later read back as presenter.view.
        presenter = new OptionsOpenPositionListPresenter(this);

        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new OpenPositionStateObserver(this));

        // Unlike the other two view models, this one comes from the context's provider rather than
        // the fragment's.
        OptionsOrderOptViewModel optionsOrderOptViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OptionsOrderOptViewModel.class);
        // The live data is created on first use if absent so that observe has something to attach
        // to.
        if (optionsOrderOptViewModel.option == null) {
            optionsOrderOptViewModel.option = new MutableLiveData<>();
        }
        optionsOrderOptViewModel.option.observe(this, new LiquidationObserver(this));

        OrderPositionsViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(OrderPositionsViewModel.class);
        // Same lazy creation for the filter live data before the refresh observer is attached.
        if (viewModel.filter == null) {
            viewModel.filter = new MutableLiveData<>();
        }
        viewModel.filter.observe(this, new OpenPositionRefreshObserver(this));
    }

    @Override
    public OrderFilterParams getFilterParams() {
        return presenter != null ? presenter.filterParams : null;
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        if (null != presenter) {
            presenter.filterParams = params;
        }
        if (isSupportVisible() && mRefreshRecyclerView != null) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(loading);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(refreshing);
            mRefreshRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (index < 0) {
            return;
        }
        if (adapter == null || mRefreshRecyclerView == null) {
            return;
        }
        if (!FragmentUtils.isFragmentActive(this) || refreshListener == null || !refreshListener.idle) {
            return;
        }
        mRefreshRecyclerView.notifyRangeChanged(adapter.getHeaderLayoutCount() + index, 1);
    }

    @Override
    public void showItems(List list, boolean refresh) {
        if (adapter == null || mRefreshRecyclerView == null) {
            return;
        }

        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }
        if (refresh) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        OptionsOPTData optionsItem = (OptionsOPTData) adapter.getItem(position);
        if (view.getId() == R.id.textView_cancel_option) {
            PlaceOrderParams params = new PlaceOrderParams("options", optionsItem.getCode(), "buy", "sell_limit", optionsItem.getOpen_mode_params());
            // Only the unfrozen part of the position can be closed: open volume 10 with 3 frozen
            // gives a volume of "7" at the item's trade price.
            int canVol = optionsItem.getOpen_volume() - optionsItem.getFrozen_volume();
            params.setPrice(optionsItem.getTrade()).setVolume(String.valueOf(canVol));
            OptionsLiquidationDialog.newInstance(params).showDialog(getContext());
        } else if (view.getId() == R.id.view_back || view.getId() == R.id.img_qrcode) {


            // The share view is built from this position and captured as a screenshot for the
            // share dialog.
            OpenPositionShareLayout layout = new OpenPositionShareLayout(getContext(), optionsItem);

            ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
            builder.screenshotMode = true;
            builder.screenshotOptions = new ScreenshotOptions(layout);

            builder.build(this)
                    .show();
        }else if(view.getId() == R.id.textView_close_position) {
            // The position code is resolved to live market data; the trading screen opens only
            // when a match is found.
            MarketData marketData = MarketManager.instance.findMarketData(null != optionsItem?optionsItem.getCode():null);
            if (null != marketData) {
                MarketNavigator.openMainRoute(getContext(), marketData, "buy");
            }
        }
    }

    @Override
    public List<OptionsOPTData> getItems() {
        return adapter != null ? adapter.data : null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void reload() {
        presenter.repository.getOpenOptions(
                presenter.filterParams.getTime(),
                presenter.filterParams.getTradeType(),
                presenter.page,
                presenter.pageSize
        ).as(presenter.bindToLifecycle()).subscribe(new OpenPositionsObserver(presenter, presenter.viewModel, 102));
    }

    @Override
    public void onSupportInvisible() {
        if (presenter == null) {
            return;
        }
        List<OptionsOPTData> items = presenter.view.getItems();
        if (presenter.adapter != null) {
            presenter.adapter.unsubscribe(FragmentUtils.toCodeList(items));
        }
        presenter.resultLoader.reset();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Resubscription and auto-refresh happen only after the presenter has requested data at
        // least once; binding the user to position updates happens on every visible call.
        if (presenter != null && presenter.requested && mRefreshRecyclerView != null) {
            if (presenter.view != null) {
                List<OptionsOPTData> items = presenter.view.getItems();
                if (presenter.adapter != null) {
                    presenter.adapter.subscribe(FragmentUtils.toCodeList(items));
                }
            }
            mRefreshRecyclerView.autoRefresh();
        }
        SubscriptionManager.getInstance().positionSubscription.bindUser(this);
    }
}
