/*
 * Shows income rows in a dialog with a close button. onViewCreated creates the presenter and a
 * vertical list whose adapter starts with null data. It then requests the mining config through
 * the presenter, with IncomeTableSubscriber taking the result. Finally it observes the shared
 * MiningViewModel's incomeItems with an IncomeTableListObserver built with this dialog.
 */
package com.zentatix.android.mining.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.mining.adapter.IncomeTableAdapter;
import com.zentatix.android.mining.presenter.IncomeTablePresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.IncomeTableListObserver;
import app.mining.subscriber.IncomeTableSubscriber;
import app.network.ApiPaths;
import app.util2.ViewUtil;

/**
 * 收益明细
 */

public class IncomeTableDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public ImageView closeButton;
    public RecyclerView incomeList;
    public IncomeTableAdapter adapter;

    public IncomeTablePresenter presenter;

    @Override
    public int getLayoutId(boolean isLandscape) {
        return 2131558566;
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        // The presenter is created here rather than in onAttach, so it exists only once the view
        // does.
        presenter = new IncomeTablePresenter(this);

        closeButton = (ImageView) view.findViewById(2131362323);
        closeButton.setOnClickListener(this);
        incomeList = (RecyclerView) view.findViewById(2131363347);
        incomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data; rows come later through the observed LiveData path.
        adapter = new IncomeTableAdapter(null);
        incomeList.setAdapter(adapter);

        // The request is bound to the presenter's lifecycle, and its result is handled by
        // IncomeTableSubscriber.
        presenter.repository.api.getMiningConfig(ApiPaths.baseUrl).as(presenter.bindLifecycle())
                .subscribe(new IncomeTableSubscriber(presenter));

        MiningViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(MiningViewModel.class);
        // incomeItems is created only if no earlier user of the shared view model made it, so
        // existing data survives.
        if (viewModel.incomeItems == null) {
            viewModel.incomeItems = new MutableLiveData<>();
        }
        viewModel.incomeItems.observe(this, new IncomeTableListObserver(this));
    }

    @Override
    public void onClick(View view) {
        // Quick repeat taps are dropped; only the close button is handled.
        if (ViewUtil.isRapidClick()) return;

        if (view == closeButton) {
            dismissDialog2();
        }
    }
}
