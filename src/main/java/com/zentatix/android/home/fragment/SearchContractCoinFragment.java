/*
 * Lists coins that match a search name, as contract rows: the presenter is built with type 1 and
 * the adapter with mode 1. Results come through SearchCoinViewModel's LiveData observer. Single
 * rows refresh through onData and the whole list through redrawList. K-line loading starts each
 * time the page becomes visible, and the presenter's cache listener is re-registered when it is
 * hidden.
 */
package com.zentatix.android.home.fragment;

import app.util3.FragmentUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import home.observer.SearchContractItemClickListener;
import home.observer.SearchContractDataCallback;

public class SearchContractCoinFragment extends MultipleFragment implements LoadingView {

    public View includeView;
    public SearchCoinPresenter presenter;
    public SearchCoinAdapter adapter;
    public ListValidRefreshListener listRefreshListener;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search_coin, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and should carry "coinName"; a missing bundle throws
        // here. The 1 selects contract data; the spot page passes 0.
        presenter = new SearchCoinPresenter(this, getArguments().getString("coinName"), 1);
        SearchCoinViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(SearchCoinViewModel.class);
        // The LiveData is created only when absent, so a retained ViewModel keeps its data and the
        // new observer receives it.
        if (viewModel.dataLiveData == null) {
            viewModel.dataLiveData = new MutableLiveData<>();
        }
        viewModel.dataLiveData.observe(this, new SearchContractDataCallback(this));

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
            // Requests K-lines for the presenter's current results, with the presenter's hashCode
            // as key and the presenter as callback.
            MarketCacheManageApi.getInstance().loadKLines(presenter.results, presenter.hashCode(), presenter);
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView nameTV = view.findViewById(R.id.tvName);
        // Uses the options title, which the shared search layout does not set on its own.
        nameTV.setText(R.string.main_options_name);
        includeView = view.findViewById(R.id.include);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentUtils.applyRecyclerDefaults(recyclerView);
        adapter = new SearchCoinAdapter(null, 1);
        // Shows NoDataView whenever the adapter has no rows, including before the first result
        // arrives.
        adapter.setEmptyView(new NoDataView(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new SearchContractItemClickListener(this);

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
        // Turns the data index into an adapter position by adding the header count.
        position += adapter.getHeaderLayoutCount();

        // Skips the single-row redraw while the list is scrolling; a later full redraw picks the
        // change up.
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
