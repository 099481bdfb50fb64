/*
 * Shows a refreshable list of option market rows for the column passed in the fragment arguments,
 * with loading and grouping done by an OptionsMarketListPresenter that onCreate builds from that
 * column. onCreate also observes view-model live data, and onContentViewCreated wires the adapter,
 * empty view, pull-to-refresh and column sorting. Lazy init loads with true and pull-to-refresh
 * loads with false. Visibility changes cancel or renew the presenter's quote subscription, and on
 * becoming visible the fragment checks whether the presenter's expiration dates are still covered
 * by the options group data, regrouping the items if not. Row clicks are handed to the parent
 * fragment as a MarketDataListener.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.R;
import com.zentatix.android.R2;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsListAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsMarketListPresenter;
import com.zentatix.android.derivatives.options.view.OptionsColumnLayout;
import com.zentatix.android.derivatives.options.view.OptionsTimeFilterLayout;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;
import app.common.util.AppUtils;
import app.options.animation.MarketDataListener;
import app.options.listener.OptionsListDateObserver;
import app.options.observers.OptionsListDataObserver;
import app.options.observers.OptionsListStateObserver;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.data.rx.OptionsGroupManager;
import app.ui.callback.OnRefreshListener;
import app.util2.ViewUtil;

import app.util3.FragmentUtils;

import java.util.List;

/**
 * 期权合约列表界面
 * 存放期权币种的实时行情列表信息
 */
public class OptionsListFragment extends MultipleFragment implements OnRefreshListener,
        OptionsMarketListPresenter.MarketListView, OptionsColumnLayout.SortingListener, BaseQuickAdapter.OnItemClickListener, OptionsListDateObserver {

    /**
     * Filled in by OptionsListFragment_ViewBinding, like the other two bound views.
     */
    @BindView(R2.id.refresh_recycler_view)
    public RefreshRecyclerView mRefreshRecyclerView;

    @BindView(R2.id.options_succession_filter_layout)
    public OptionsTimeFilterLayout mOptionsTimeFilterLayout;
    @BindView(R2.id.markets_column_layout)
    public OptionsColumnLayout mMarketColumnLayout;

    /**
     * Attached to the inner recycler view; while its idle flag is false, onData skips single-row
     * redraws.
     */
    public ListValidRefreshListener refreshListener;
    /**
     * Created with no data in onContentViewCreated; getMarketList exposes its backing list to the
     * presenter.
     */
    public OptionsListAdapter adapter;
    /**
     * Created in onCreate; the lifecycle callbacks check it for null before use, except
     * onItemClick.
     */
    public OptionsMarketListPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_f_options_list, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // Date selections in the time filter are reported back to this fragment through
        // OptionsListDateObserver.
        mOptionsTimeFilterLayout.setOptionsListDateObserver(this);
        adapter = new OptionsListAdapter(null);
        // The adapter shows this prompt and icon view whenever its list is empty.
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setPrompt(AppUtils.getStringRes(R.string.prompt_empty_market_data));
        noDataView.setIconResource(R.drawable.ic_no_data);
        FragmentUtils.setupRecyclerView(mRefreshRecyclerView.getRecyclerView());
        adapter.setEmptyView(noDataView);
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        // Attaching returns the listener whose idle flag onData consults.
        refreshListener = ListValidRefreshListener.attach(mRefreshRecyclerView.getRecyclerView());
        mMarketColumnLayout.setSortingListener(this);
        adapter.onItemClickListener = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here or this throws; a missing "column" entry passes null
        // into the presenter.
        Column column = getArguments().getParcelable("column");

        presenter = new OptionsMarketListPresenter(this, column);

        // Both observers are bound to this fragment's lifecycle and receive it so they can update
        // the list view.
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new OptionsListStateObserver(this));
        AppBootstrap.viewModelProviderForFragment(this).get(MarketListViewModel.class).listLiveData.observe(this, new OptionsListDataObserver(this));
    }

    @Override
    public void onData(int position, Object item) {
        if (refreshListener != null && !refreshListener.idle) {
            return;
        }
        if (position < 0) {
            return;
        }
        if (adapter != null && mRefreshRecyclerView != null) {
            mRefreshRecyclerView.notifyRangeChanged(adapter.getHeaderLayoutCount() + position, 1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        MarketData data = (MarketData) adapter.getItem(position);

        MarketDataListener listener = (MarketDataListener) ((OptionsListFragment) presenter.getView()).getParentFragment();

        if (null != listener) {
            listener.onMarketData(data);
        }
    }


    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadMarketData(false);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        if (presenter != null) {
            presenter.loadMarketData(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        if (presenter == null) {
            return;
        }
        if (!AppUtils.isMapNotEmpty(presenter.expirationMap)) {
            return;
        }
        MarketManager.instance.cancelSubscriptions(false, presenter);
    }

    @Override
    public void onSupportVisible() {
        if (presenter == null) {
            return;
        }
        if (AppUtils.isMapNotEmpty(presenter.expirationMap)) {
            MarketManager.instance.quotesSubscriber.updateMarketItems(presenter.marketList, presenter.hashCode(),
                    presenter);
        }
        if (adapter == null) {
            return;
        }
        if (!presenter.loaded) {
            return;
        }
        OptionsGroupManager manager = MarketManager.instance.optionsManager;
        MarketGroupRouter router = presenter.getGroupRouter();
        List<Long> expirationDates = presenter.expirationDates;
        //是否需要加载到期日，看期权列表中是否包含 该ID对应的 所有到期日
        boolean needsLoad = false;
        if (AppUtils.isListEmpty(expirationDates)) {
            // No cached dates yet, so a regroup is always attempted.
            needsLoad = true;
        } else if (router != null && AppUtils.isMapNotEmpty(manager.groups)) {
            MarketGroupData groupData = manager.groups.get(router.parentId);
            if (groupData != null && AppUtils.isMapNotEmpty(groupData.getSubMaps())) {
                SecondaryGroupData secondaryData = groupData.getSubMaps(router.childId);
                if (secondaryData != null && secondaryData.getDateList() != null) {
                    // Any cached date absent from the group's list forces a reload: cached dates
                    // [A, B] against a group list of [A] stop at B with needsLoad true.
                    for (int index = 0; index < expirationDates.size(); index++) {
                        if (!secondaryData.getDateList().contains(expirationDates.get(index))) {
                            needsLoad = true;
                            break;
                        }
                    }
                }
            }
        }
        if (needsLoad) {
            // Copies for the same group router are resubscribed and regrouped by expiration with
            // true; an empty result leaves the list as it is.
            List<MarketData> copies = manager.getItems(presenter.getGroupRouter());
            if (AppUtils.isListNotEmpty(copies)) {
                MarketManager.instance.quotesSubscriber.updateMarketItems(copies, presenter.hashCode(), presenter);
                presenter.groupByExpiration(copies, true);
            }
        }
    }

    @Override
    public void redrawList() {
        if (null != mRefreshRecyclerView) {
            mRefreshRecyclerView.notifyDataChanged();
        }
    }

    @Override
    public void showExpiration(long expiration) {
        if(null != mOptionsTimeFilterLayout){
            mOptionsTimeFilterLayout.updateColumnTime(expiration);
        }
    }

    @Override
    public List<MarketData> getMarketList() {
        return adapter != null ? adapter.data : null;
    }
}
