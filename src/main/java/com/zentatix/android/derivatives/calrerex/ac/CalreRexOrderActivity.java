/*
 * Order list screen for one symbol, which switches between two lists with the rbBB1 and rbBB2
 * radios. onContentViewCreated takes the symbol from the serialized "_id" extra, creates the
 * presenter with its index code, wires the view-model observers and the refreshable list, then
 * loads the first list. reloadOrders clears the shared orderList and either subscribes or
 * unsubscribes quote updates before asking the presenter for data. Results come back through
 * showOrders and coin updates through showCoinInfo. reload fetches a previous page for the
 * selected list, and onPause unsubscribes when a socket exists.
 */
package com.zentatix.android.derivatives.calrerex.ac;

import com.zentatix.android.R2;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;
import com.zentatix.android.market.api2.data.CoinData;

import app.account.manager.AccountManager;
import f.d.a.h.a.calrerex.CalreRexLoadMoreObserver;
import f.d.a.h.a.calrerex.CalreRexLoadingObserver;
import f.d.a.h.a.calrerex.CalreRexRefreshObserver;
import calrerex.subscriber.BuyOrderRefreshObserver;
import calrerex.subscriber.OrderCoinSubscriptionHelper;
import calrerex.subscriber.QuoteSubscribeAction;
import calrerex.subscriber.QuoteUnsubscribeAction;
import calrerex.subscriber.SellOrderRefreshObserver;
import app.launch.AppBootstrap;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.network.ApiPaths;

import java.util.ArrayList;
import java.util.List;

public class CalreRexOrderActivity
        extends BaseActivity
        implements CalreRexOrderPresenter.OrderView, Reloadable, OnRefreshListener {
    public CalreRexOrderPresenter presenter;
    @BindView(R2.id.recycler_view)
    public RefreshRecyclerView recyclerView;
    @BindView(R2.id.rb_bb2)
    public RadioButton          rbBB2;

    /**
     * Owned here and shared with the adapter; it is changed in place, so the adapter shows the
     * changes after notifyDataSetChanged.
     */
    public List<CalreRexOrderData> orderList;
    public String symbolCode;
    public CalreRexSymbolData symbol;
    public CalreRexOrderListAdapter adapter;
    /**
     * True when rbBB2 is the checked radio; the view binding sets it before calling reloadOrders.
     */
    public boolean shortSelected;
    public String indexCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bb_order, null);
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @OnClick({R2.id.bb_order_title_back})
    public void clickBack(View v) {
        finish();
    }


    @Override
    public void onContentViewCreated(View contentView) {
        // The "_id" extra must be a serialized CalreRexSymbolData here, whereas the counter screen
        // reads a string id under the same key.
        symbol = (CalreRexSymbolData) getIntent().getSerializableExtra("_id");
        if (symbol == null) {
            finish();
            return;
        }
        symbolCode = symbol.getCode();
        indexCode = symbol.getIndex_code();



        // The presenter receives the index code, not the symbol code.
        presenter = new CalreRexOrderPresenter(this,indexCode);


        ListViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(CalreRexViewModel.class);
        // Each view-model stream gets its own observer, bound to this activity's lifecycle.
        viewModel.noMore.observe(this, new CalreRexLoadingObserver(this));
        viewModel.getLoading().observe(this, new CalreRexRefreshObserver(this));
        viewModel.refreshing.observe(this,new CalreRexLoadMoreObserver(this));

        orderList = new ArrayList<>();
        adapter = new CalreRexOrderListAdapter(orderList,this,false);

        // The empty view shows the no-data prompt while orderList is empty.
        NoDataView noDataView = new NoDataView(this);
        noDataView.setPromptResource(R.string.no_data);
        adapter.setEmptyView(noDataView);

        recyclerView.setAdapter(adapter);
        recyclerView.setEnableRefresh(true);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);

        // shortSelected is still false here, so the first load takes the subscribe branch.
        reloadOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes only when the helper's socket exists, using the same action as switching to
        // the rbBB2 list.
        OrderCoinSubscriptionHelper subscriptionHelper = presenter.orderSubscriber;
        if (subscriptionHelper.socket != null) {
            subscriptionHelper.presenter.loadOrderList(new QuoteUnsubscribeAction(subscriptionHelper));
        }
    }

    @Override
    public void reload() {
        // Load the previous page of the selected list when logged in
        if (rbBB2.isChecked()) {

            if (AccountManager.getInstance().isLoggedIn()) {
                PageInfo pageInfo = presenter.otherPageInfo;
                // Each list keeps its own page info in the presenter: otherPageInfo for rbBB2,
                // pageInfo otherwise. No request is made when the page info is missing or has no
                // previous link.
                if (pageInfo != null && !pageInfo.isPrevNull()) {
                    String prev = presenter.otherPageInfo.getPrev();
                    presenter.repository.api.fetchUrl(prev)
                            .subscribe(new SellOrderRefreshObserver(presenter, presenter.viewModel, 100));
                }
            }

        } else {

            if (AccountManager.getInstance().isLoggedIn()) {
                PageInfo pageInfo = presenter.pageInfo;
                if (pageInfo != null && !pageInfo.isPrevNull()) {
                    String prev = presenter.pageInfo.getPrev();
                    presenter.repository.api.fetchUrl(prev)
                            .subscribe(new BuyOrderRefreshObserver(presenter, presenter.viewModel, 100));
                }
            }

        }
    }

    @Override
    public void onRefresh() {
        reloadOrders();
    }

    /**
     * Clearing and notifying first empties the screen at once, so later results from showOrders
     * start from an empty list.
     */
    public final void reloadOrders(){
        orderList.clear();
        adapter.notifyDataSetChanged();
        // For the rbBB2 list, quote updates are stopped and then refreshed; for the other list
        // they are subscribed and then loaded.
        if (shortSelected) {
            OrderCoinSubscriptionHelper subscriptionHelper = presenter.orderSubscriber;
            if (subscriptionHelper.socket != null) {
                subscriptionHelper.presenter.loadOrderList(new QuoteUnsubscribeAction(subscriptionHelper));
            }
            presenter.refreshOrders();

        } else {
            OrderCoinSubscriptionHelper subscriptionHelper = presenter.orderSubscriber;
            if (subscriptionHelper.socket != null) {
                subscriptionHelper.presenter.loadOrderList(new QuoteSubscribeAction(subscriptionHelper));
            }
            presenter.loadMoreOrders();

        }
    }

    @Override
    public void showOrders(List<CalreRexOrderData> orders,boolean refreshOperation) {
        // Both indicators are stopped because this single callback serves both pull-to-refresh and
        // load-more.
        recyclerView.finishRefresh();
        recyclerView.finishLoadMore();

        // When refreshOperation is false the new orders replace the list; when it is true they are
        // appended, so 20 shown plus 10 received gives 30.
        if(!refreshOperation){
            orderList.clear();
        }
        // A null result leaves the list empty, or unchanged when appending, but the adapter is
        // still notified.
        if (orders != null) {
            orderList.addAll(orders);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCoinInfo(CoinData coinData) {
        // Coin updates can arrive before the adapter exists, because the presenter is created
        // first.
        if(adapter != null){
            adapter.updateCoinCache(coinData);
        }
    }
}
