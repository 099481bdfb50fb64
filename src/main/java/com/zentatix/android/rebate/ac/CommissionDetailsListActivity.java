/*
 * Shows the commission detail list in a RecyclerView with empty and footer views, and registers a
 * CommissionListObserver on the shared SuperRebateViewModel's commissionData. The presenter is
 * built from the launch intent, and the initial request is started only when its from field is 0.
 */
package com.zentatix.android.rebate.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.refreshview.EmptyItemview;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.adapter.CommissionDetailsListAdapter;
import com.zentatix.android.rebate.presenter.CommissionDetailsListPresenter;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import f.d.a.rebate.listener.CommissionListObserver;
import app.rebate.callback.CommissionDetailsObserver;
import app.network.ApiPaths;

public class CommissionDetailsListActivity extends BaseActivityWrapper implements LifecycleContext {

    public CommissionDetailsListPresenter presenter;

    public RecyclerView recyclerView;
    public CommissionDetailsListAdapter adapter;

    public CommissionDetailsListActivity() {
    }

    @Override
    public Context getContext() {
        // Satisfies LifecycleContext by returning the activity itself, which the observer and
        // presenter receive.
        return this;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rebate_commission_details_list, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.rebate_commission_details);

        recyclerView = contentView.findViewById(R.id.recycler_view);
        // Starts with a null list; the empty view covers the time before data arrives.
        adapter = new CommissionDetailsListAdapter(null);
        NoDataView noDataView = new NoDataView(this);
        noDataView.setIconResource(R.drawable.no_data);
        adapter.setEmptyView(noDataView);
        EmptyItemview emptyItemview = new EmptyItemview(this);
        adapter.setFooterView(emptyItemview);
        recyclerView.setAdapter(adapter);

        SuperRebateViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(SuperRebateViewModel.class);
        // The view model can outlive this activity, so its LiveData is created lazily; calling
        // observe on a null field would throw.
        if(viewModel.commissionData == null){
            viewModel.commissionData = new MutableLiveData<>();
        }
        viewModel.commissionData.observe(this, new CommissionListObserver(this));

        presenter = new CommissionDetailsListPresenter(this, getIntent());
        // For any other from value, no request is made here.
        if(presenter.from == 0){
            // The call passes through the presenter's lifecycle binding, and
            // CommissionDetailsObserver receives the presenter rather than the activity.
            presenter.repository.service.getRebateList(ApiPaths.commissionDetails)
                    .as(presenter.bindToLifecycle())
                    .subscribe(new CommissionDetailsObserver(presenter));
        }
    }
}
