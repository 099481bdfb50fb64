/*
 * Bottom dialog for withdrawing margin from a swap position, switching between a paged list of
 * positions and an edit panel for the chosen one. onCreate builds the presenter from the "_id" and
 * "asset" arguments; onViewCreated binds the views, wires the list's adapter, load-more and
 * item-click listeners, hands the presenter to the edit panel, requests positions and observes the
 * shared state LiveData. setSelectedPosition is the switch between the two states and records the
 * choice in presenter.optData. The MarginWithdrawalView methods at the end receive results and
 * apply them to the list or close the dialog.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.derivatives.swap.adapter.DialogMarginWithdrawalAdapter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;
import com.zentatix.android.derivatives.swap.view.SwapMarginWithdrawalEditLayout;
import com.zentatix.android.derivatives.swap.view.SwapPositionMarginItemLayout;

import app.launch.AppBootstrap;
import app.swap.api.SwapApiClient;
import app.swap.position.listener.MarginWithdrawalItemClickListener;
import app.swap.position.listener.MarginWithdrawalLoadMore;
import app.swap.position.listener.MarginWithdrawalStateObserver;
import app.swap.order.ui.MarginWithdrawalReloadObserver;
import app.common.util.AppUtils;
import app.util2.ViewUtil;

import java.util.HashMap;
import java.util.List;

public class MarginWithdrawalDialog extends BaseDialog implements MarginWithdrawalDialogPresenter.MarginWithdrawalView {
    @BindView(R.id.previous_tv)
    public TextView previousTV;
    @BindView(R.id.dialog_title_tv)
    public TextView dialogTitleTV;
    @BindView(R.id._recyclerView)
    public LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id._swap_margin_withdrawal_layout)
    public SwapMarginWithdrawalEditLayout mMarginWithdrawalEditLayout;
    public Unbinder unbinder;
    public MarginWithdrawalDialogPresenter presenter;
    public DialogMarginWithdrawalAdapter adapter;


    @Override
    public void dismissDialog2() {
        // The keyboard is hidden first, while getView() still returns the dialog's view, and only
        // then does the base dismissal run.
        AppUtils.hideSoftKeyboard(getView());
        super.dismissDialog2();
    }

    @Override
    public int getLayoutId(boolean measured) {
        return R.layout.dialog_margin_withdrawal;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. The presenter is created before onViewCreated,
        // which reads its repository and symbolId.
        presenter = new MarginWithdrawalDialogPresenter(this,
                getArguments().getString("_id"),
                getArguments().getString("asset"));
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the base teardown clears the bound view fields and their listeners;
        // unbinder is null if onViewCreated never ran.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.close_dialog)
    public void clickCloseDialog() {
        if (ViewUtil.isRapidClick())
            return;

        dismissDialog2();
    }

    @OnClick(R.id.previous_tv)
    public void clickPrevious() {
        if (ViewUtil.isRapidClick())
            return;

        // Returns from the edit panel to the list: the amount field loses focus and the keyboard
        // is hidden before the panel is hidden.
        if (mMarginWithdrawalEditLayout != null) {
            AppUtils.hideKeyboardAndClearFocus(getContext(), mMarginWithdrawalEditLayout.getAmountET());
        }

        setSelectedPosition(null);
    }

    /**
     * 设置为不同的UI状态
     */
    public final void setSelectedPosition(SwapOPTData selectedPosition) {
        // null selects the list state: it clears the presenter's position, hides the edit panel
        // and previous_tv, and shows the list titled margin_withdrawal. A non-null position shows
        // the edit panel with that position's data, hides the list, and shows previous_tv.
        if (selectedPosition == null) {
            presenter.optData = null;

            mMarginWithdrawalEditLayout.setVisibility(View.GONE);
            previousTV.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.VISIBLE);
            dialogTitleTV.setText(AppUtils.getString(R.string.margin_withdrawal));

            refresh();
        } else {
            presenter.optData = selectedPosition;

            mMarginWithdrawalEditLayout.setVisibility(View.VISIBLE);

            mRecyclerView.setVisibility(View.GONE);
            previousTV.setVisibility(View.VISIBLE);
            SwapPositionMarginItemLayout itemLayout = mMarginWithdrawalEditLayout.marginItemLayout;
            if (itemLayout != null) {
                itemLayout.bindData(selectedPosition);
            }
            EditText amountET = mMarginWithdrawalEditLayout.amountET;
            if (amountET != null) {
                // Emptying the amount keeps a value typed for an earlier position from carrying
                // over to this one.
                amountET.setText("");
            }
            dialogTitleTV.setText(AppUtils.getString(R.string.select_position));

            refresh();
        }
    }

    public final void refresh() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every following line uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The adapter starts with no list; rows arrive later through showItems.
        adapter = new DialogMarginWithdrawalAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnableRefresh(false);
        // Load-more and item-click handling are delegated to listener classes that hold this
        // dialog.
        mRecyclerView.setOnILoadMoreListener(new MarginWithdrawalLoadMore(this));
        adapter.onItemClickListener = new MarginWithdrawalItemClickListener(this);

        mMarginWithdrawalEditLayout.setPresenter(presenter);
        SwapApiClient apiClient = presenter.repository;
        String symbolId = presenter.symbolId;
        // Query parameters for the request: symbol_ids is added only when the presenter's symbolId
        // is non-empty, and num is fixed at 20.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(symbolId)) {
            map.put("symbol_ids", symbolId);
        }
        if (!TextUtils.isEmpty(null)) {
            map.put("date_type", null);
        }
        map.put("num", String.valueOf(20));
        // The request is tied to the presenter's lifecycle through as(bindToLifecycle()), and its
        // result goes to a MarginWithdrawalReloadObserver holding the presenter.
        apiClient.service.getPositions(apiClient.getHost(), map)
                .as(presenter.bindToLifecycle())
                .subscribe(new MarginWithdrawalReloadObserver(presenter));
        // The state LiveData is observed with this dialog as lifecycle owner, so updates stop
        // reaching the observer once that lifecycle is destroyed.
        AppBootstrap
                .viewModelProviderForFragment(this).get(IViewModel.class)
                .stateLiveData
                .observe(this, new MarginWithdrawalStateObserver(this));
    }

    @Override
    public void setLoading(boolean isLoading) {
        // These null checks let callbacks arrive after unbind() has cleared the view fields
        // without failing.
        if (mRecyclerView != null) {
            mRecyclerView.setEnableLoadMore(isLoading);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRecyclerView != null) {
            mRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void showItems(List items, boolean append) {
        // Results are dropped unless the dialog is added, attached and resumed with its adapter
        // and list in place, so a response that arrives after dismissal or while paused changes
        // nothing.
        if (adapter == null
                || mRecyclerView == null
                || !isAdded()
                || isDetached()
                || !isResumed()) {
            return;
        }

        // append adds a loaded page to the end; otherwise the list is replaced and the
        // no-more-data flag is reset so that loading more can run again.
        if (append) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
            mRecyclerView.setNoMoreData(false);
            refresh();
        }
    }

    @Override
    public void onWithdrawalSuccess() {
        // A finished withdrawal closes the dialog, which also hides the keyboard through the
        // overridden dismissDialog2.
        dismissDialog2();
    }
}
