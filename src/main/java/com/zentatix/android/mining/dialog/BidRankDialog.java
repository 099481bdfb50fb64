/*
 * Shows a paged ranking of bids for one session in a dialog. onAttach builds the presenter from
 * the "_id" argument and subscribes observers to the MiningViewModel's list, refreshing and
 * no-more data, and to the IViewModel state. onViewCreated then wires the close button and the
 * load-more list, and requests page 1 through the presenter's api. The results go to
 * BidRankListSubscriber together with the presenter, its view model and the page number.
 * onViewCreated reads this.presenter, so it depends on the fragment order in which onAttach runs
 * first.
 */
package com.zentatix.android.mining.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.mining.adapter.BidRankListAdapter;
import com.zentatix.android.mining.presenter.BidRankListPresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import f.d.a.context.LifecycleContext;
import app.common.main.lifecycle.ViewModelHelper;
import app.mining.observer.BidRankLoadingObserver;
import app.mining.observer.BidRankObserver;
import app.mining.observer.BidRankRefreshObserver;
import app.mining.observer.BidRankRefresher;
import app.mining.observer.BidRankStateObserver;
import f.d.a.q.api.MiningApiHolder;
import app.mining.subscriber.BidRankListSubscriber;
import app.network.ApiPaths;
import app.util2.ViewUtil;

public class BidRankDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {
    public BidRankListAdapter adapter;
    public ImageView closeButton;
    public BidRankListPresenter presenter;
    public LoadMoreRecyclerView recyclerView;

    @Override
    public int getLayoutId(boolean landscape) {
        return R.layout.dialog_bid_rank;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A missing arguments bundle gives a null session id rather than an exception.
        this.presenter = new BidRankListPresenter(this, getArguments() != null ? getArguments().getString("_id") : null);
        ListViewModel viewModel = (MiningViewModel) ViewModelHelper.of(this).get(MiningViewModel.class);
        // The observers are bound to this dialog as lifecycle owner, so LiveData stops delivering
        // to them once the dialog is destroyed.
        viewModel.listLiveData.observe(this, new BidRankObserver(this));
        viewModel.refreshing.observe(this, new BidRankRefreshObserver(this));
        viewModel.noMore.observe(this, new BidRankLoadingObserver(this));
        ViewModelHelper.of(this).get(IViewModel.class).stateLiveData.observe(this, new BidRankStateObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped. This class registers itself on closeButton in
        // onViewCreated.
        if (!ViewUtil.isRapidClick() && v == this.closeButton) {
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.closeButton = (ImageView) view.findViewById(R.id.closeButton);
        this.closeButton.setOnClickListener(this);
        this.recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter starts with no data; its rows arrive later through the observers registered
        // in onAttach.
        BidRankListAdapter bidRankListAdapter = new BidRankListAdapter(null);
        this.adapter = bidRankListAdapter;
        this.recyclerView.setAdapter(bidRankListAdapter);
        this.recyclerView.setOnILoadMoreListener(new BidRankRefresher(this));
        // load the first page of the ranking
        BidRankListPresenter presenter = this.presenter;
        // The page is reset to 1 before the request, so the presenter's counter matches the page
        // number passed both to the api and to the subscriber.
        presenter.page = 1;
        MiningApiHolder repository = presenter.repository;
        String sessionId = presenter.sessionId;
        int pageSize = presenter.pageSize;
        repository.api.getLatestBids(ApiPaths.BASE_URL, sessionId, 1, pageSize).as(presenter.bindLifecycle())
                .subscribe(new BidRankListSubscriber(presenter, presenter.viewModel, 1));
    }
}
