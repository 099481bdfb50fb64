/*
 * Lists the user's open options positions in a load-more list and lets each row be quick-sold,
 * shared as an income screenshot, or opened in its market. OptionsOpenPositionsOrderPresenter
 * drives loading, and this fragment serves as its view and as an OptionsDetailView, so the
 * presenter and detail screens can read the current rows, scroll, redraw one row or ask for a
 * refresh. Visibility controls live updates: hiding the fragment unsubscribes the presenter's
 * adapter from the shown rows and resets its result loader. Showing the fragment resubscribes them
 * and, after a first request, refreshes.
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
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsOpenPositionsOrderAdapter;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.dialog.OptionsLiquidationDialog;
import com.zentatix.android.derivatives.options.presenter.OptionsOpenPositionsOrderPresenter;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.spot.data.PlaceOrderParams;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.options.callbacks.OpenPositionsLoadSubscriber;
import app.options.callbacks.OptionsDetailView;
import app.options.observers.OpenPositionsOrderObserver;
import app.options.observers.OpenPositionsOrderStateObserver;
import app.ui.callback.Reloadable;
import app.ui.guide.MarketNavigator;
import app.util2.ViewUtil;
import app.share.ShareHelper;

import app.util3.FragmentUtils;

import java.util.List;

public class OptionsTOpenPositionsOrderFragment extends MultipleFragment
        implements Reloadable, OptionsOpenPositionsOrderPresenter.OptionsOpenPositionsOrderView, BaseQuickAdapter.OnItemChildClickListener,
        OptionsDetailView {

    public OptionsOpenPositionsOrderAdapter adapter;
    public OptionsOpenPositionsOrderPresenter presenter;

    @BindView(R.id.load_more_recycler_view)
    public LoadMoreRecyclerView mLoadMoreRecyclerView;

    @Override
    public List<OptionsOPTData> getItems() {
        // Returns the adapter's own list, not a snapshot, or null before onContentViewCreated has
        // run.
        return adapter != null ? adapter.data : null;
    }

    @Override
    public void onIndexChanged(int index) {
        // Scrolls only while the list view is bound and the fragment is active.
        if (mLoadMoreRecyclerView != null && mLoadMoreRecyclerView.getRecyclerView() != null && isFragmentActive()) {
            mLoadMoreRecyclerView.getRecyclerView().scrollToPosition(index);
        }
    }

    @Override
    public void onDetailDismissed() {
        // Reloads the positions after a detail screen closes, as long as the fragment is still
        // active.
        if (presenter != null && isFragmentActive()) {
            presenter.refresh();
        }
    }

    @Override
    public void refreshItem(int index) {
        if (index >= 0 && adapter != null && mLoadMoreRecyclerView != null && isFragmentActive()) {
            // Converts a data index into an adapter position past any headers. For example, with
            // one header, data index 2 becomes position 3.
            index += adapter.getHeaderLayoutCount();
            mLoadMoreRecyclerView.notifyRangeChanged(index, 1);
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
        // When the user is logged out nothing is requested. Otherwise the presenter's current page
        // and page size are fetched and passed to OpenPositionsLoadSubscriber.
        if (AccountManager.getInstance().isLoggedIn()) {
            presenter.repository.getOpenOptions(null, null, presenter.page, presenter.pageSize)
                    .as(presenter.bindToLifecycle())
                    .subscribe(new OpenPositionsLoadSubscriber(presenter, presenter.viewModel, 102));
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
        // Results are dropped while the RecyclerView is computing a layout, before binding, or
        // while the fragment is inactive.
        if (adapter != null && mLoadMoreRecyclerView != null && !mLoadMoreRecyclerView.getRecyclerView().isComputingLayout()) {
            if (isAdded() && !isDetached() && AppState.foreground) {
                if (isLoadMore) {
                    adapter.addData(list);
                } else {
                    adapter.setNewData(list);
                    // A fresh list resets the no-more-data state so that paging can continue.
                    mLoadMoreRecyclerView.setNoMoreData(false);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ViewUtil.isRapidClick()) return;
        // Only the contract branch below allows a null item; the sell and share branches read it
        // directly.
        OptionsOPTData optionsOPTData = (OptionsOPTData) adapter.getItem(position);
        if (view.getId() == R.id.btn_fast_sell) {
            PlaceOrderParams orderParams = new PlaceOrderParams("options",
                    optionsOPTData.getCode(), "buy", "sell_limit", optionsOPTData.getOpen_mode_params());
            // The sell volume is the open volume minus the frozen volume, so 10 open and 3 frozen
            // gives 7. The order is a limit sell at the trade price for the position's code, shown
            // in OptionsLiquidationDialog.
            int available = optionsOPTData.getOpen_volume() - optionsOPTData.getFrozen_volume();
            orderParams.setPrice(optionsOPTData.getTrade()).setVolume(String.valueOf(available));
            OptionsLiquidationDialog.newInstance(orderParams).showDialog(getContext());
        } else if (view.getId() == R.id.layout_income || view.getId() == R.id.layout_income_rate) {
            // Tapping income or income rate renders the position into a share layout and opens the
            // share dialog in screenshot mode.
            OpenPositionShareLayout screenShotLayout = new OpenPositionShareLayout(getContext(), optionsOPTData);
            ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
            builder.screenshotMode = true;
            builder.screenshotOptions = new ScreenshotOptions(screenShotLayout);
            builder.build(this).show();
        } else if (view.getId() == R.id.layout_contract) {
            // Tapping the contract area opens the market for the position's code, but only when
            // that market is known.
            MarketData marketData = MarketManager.instance.findMarketData(optionsOPTData != null ? optionsOPTData.getCode() : null);
            if (marketData != null) {
                getContext();
                MarketNavigator.routeMarket(marketData, "buy");
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        presenter.refresh();
    }

    @Override
    public void onSupportInvisible() {
        // Reaches the rows through presenter.view, which is this fragment, and stops updates for
        // them while the fragment is hidden.
        if (presenter != null) {
            List<OptionsOPTData> currentQueryList = presenter.view.getItems();
            if (presenter.adapter != null) {
                presenter.adapter.unsubscribe(FragmentUtils.copyList(currentQueryList));
            }
            presenter.resultLoader.reset();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (presenter != null) {
            // Mirrors onSupportInvisible by subscribing the presenter's adapter to the rows
            // currently shown.
            if (presenter.view != null) {
                List<OptionsOPTData> currentQueryList = presenter.view.getItems();
                if (presenter.adapter != null) {
                    presenter.adapter.subscribe(FragmentUtils.copyList(currentQueryList));
                }
            }
            // Runs only after a first request. A logged-out user's stale rows are cleared and the
            // empty view is enabled, and then the presenter reloads.
            if (presenter.requested) {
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
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before any observer callback or lazy init, since those use the presenter without
        // a check.
        presenter = new OptionsOpenPositionsOrderPresenter(this);
        IViewModel appViewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        appViewModel.stateLiveData.observe(this, new OpenPositionsOrderStateObserver(this));
        // The filter LiveData lives on an OrderPositionsViewModel obtained for the context and is
        // created if absent. Changes to it reach OpenPositionsOrderObserver.
        OrderPositionsViewModel pViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OrderPositionsViewModel.class);
        if (pViewModel.filter == null) {
            pViewModel.filter = new MutableLiveData<>();
        }
        pViewModel.filter.observe(this, new OpenPositionsOrderObserver(this));
    }

    @Override
    public void onContentViewCreated(View view) {
        adapter = new OptionsOpenPositionsOrderAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        // Sets up the inner RecyclerView before the adapter is attached and this fragment is
        // registered as the load-more listener.
        FragmentUtils.setupRecyclerView(mLoadMoreRecyclerView.getRecyclerView());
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
