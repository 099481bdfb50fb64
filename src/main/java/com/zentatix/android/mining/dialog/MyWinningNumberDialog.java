/*
 * Shows the user's winning numbers in a three-column grid with a close button. onViewCreated
 * creates the presenter and sets up the grid and adapter, with a NoDataView as the empty view. It
 * then requests the winning number list through the presenter's auction repository, with
 * MyWinningNoSubscriber taking the result. Finally it observes the shared IeoViewModel's
 * winningNumbers with a WinningNumberObserver built with this dialog.
 */
package com.zentatix.android.mining.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.mining.adapter.MyWinningNoAdapter;
import com.zentatix.android.mining.presenter.MyWinningNoPresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.mining.observer.WinningNumberObserver;
import app.mining.subscriber.MyWinningNoSubscriber;
import app.network.ApiPaths;
import app.util2.ViewUtil;

/**
 * 我的中签编号 弹窗
 */

public class MyWinningNumberDialog extends BaseDialog implements LifecycleContext, View
        .OnClickListener {

    public ImageView closeButton;
    public RecyclerView numberList;
    public MyWinningNoAdapter adapter;

    public MyWinningNoPresenter presenter;

    @Override
    public int getLayoutId(boolean isLandscape) {
        return 2131558552;
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        // Created in onViewCreated, so the presenter exists only once the view does.
        presenter = new MyWinningNoPresenter(this);

        closeButton = (ImageView) view.findViewById(2131362323);
        closeButton.setOnClickListener(this);
        numberList = (RecyclerView) view.findViewById(2131363347);
        // Three numbers per row.
        numberList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MyWinningNoAdapter(null);
        // A fresh NoDataView is registered as the adapter's empty view, so an empty result shows
        // it instead of a blank grid.
        NoDataView noDataView = new NoDataView(getContext());
        adapter.setEmptyView(noDataView);
        numberList.setAdapter(adapter);

        // Bound to the presenter's lifecycle, so the request stops when the presenter's owner is
        // gone.
        presenter.auctionRepository.api.getWinningNumberList(ApiPaths.baseUrl).as(presenter.bindLifecycle())
                .subscribe(new MyWinningNoSubscriber(presenter));

        IeoViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IeoViewModel.class);
        // winningNumbers is created only when no earlier user of the shared view model made it,
        // keeping any value already posted.
        if (viewModel.winningNumbers == null) {
            viewModel.winningNumbers = new MutableLiveData<>();
        }
        viewModel.winningNumbers.observe(this, new WinningNumberObserver(this));
    }

    @Override
    public void onClick(final View view) {
        if (ViewUtil.isRapidClick()) return;

        if (view == closeButton) {
            dismissDialog2();
        }
    }
}
