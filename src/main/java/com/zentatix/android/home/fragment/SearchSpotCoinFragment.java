/*
 * Lists coins that match a search name, as spot rows: the presenter is built with type 0 and the
 * adapter with mode 0. Results come through SearchCoinViewModel's LiveData observer. Single rows
 * refresh through onData and the whole list through redrawList. K-line loading starts when the
 * page becomes visible, and the presenter's cache listener is re-registered when it is hidden.
 */
package com.zentatix.android.home.fragment;

import app.util3.FragmentUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.home.R;
import com.zentatix.android.home.adapter.SearchCoinAdapter;
import com.zentatix.android.home.presenter.SearchCoinPresenter;
import com.zentatix.android.home.vm.SearchCoinViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.launch.AppBootstrap;
import app.ui.mvp.LoadingView;
import home.observer.SearchSpotItemClickListener;
import home.observer.SearchSpotDataCallback;

public class SearchSpotCoinFragment extends MultipleFragment implements LoadingView {

    public View includeView;
    public SearchCoinAdapter adapter;
    public SearchCoinPresenter presenter;
    public ListValidRefreshListener listRefreshListener;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search_coin, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment arguments must exist and should hold "coinName", or this line throws. Type
        // 0 picks spot results, where the contract page uses 1.
        presenter = new SearchCoinPresenter(this, getArguments().getString("coinName"), 0);
        SearchCoinViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(SearchCoinViewModel.class);
        // Reuses an existing LiveData so a retained ViewModel's last result reaches the new
        // observer.
        if (viewModel.dataLiveData == null) {
            viewModel.dataLiveData = new MutableLiveData<>();
        }
        viewModel.dataLiveData.observe(this, new SearchSpotDataCallback(this));

    }

    @Override
    public void onSupportInvisible() {
        if(presenter != null) {
            presenter.registerCacheListener();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(presenter != null) {
            // Starts K-line loading for the current results, keyed by the presenter's hashCode,
            // with results reported back to the presenter.
            MarketCacheManageApi.getInstance().loadKLines(presenter.results, presenter.hashCode(), presenter);
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        includeView = view.findViewById(R.id.include);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentUtils.applyRecyclerDefaults(recyclerView);
        adapter = new SearchCoinAdapter(null, 0);
        // NoDataView fills the list while it has no rows.
        adapter.setEmptyView(new NoDataView(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new SearchSpotItemClickListener(this);

        listRefreshListener = ListValidRefreshListener.attach(recyclerView);
    }

    @Override
    public void onData(int position, Object data) {
        if(position < 0) {
            return;
        }
        if(adapter == null) {
            return;
        }
        // Shifts the data index past any header rows to get the adapter position.
        position += adapter.getHeaderLayoutCount();

        // Only redraws the row when the list is idle; while it scrolls the change waits for a
        // later redraw.
        if(listRefreshListener != null && listRefreshListener.idle) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void redrawList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
