/*
 * Loads the symbol list and two pages of positions for the order screen. The constructor takes the
 * host-scoped CalreRexViewModel, treats the host as an OrderView and creates an ApiHolder and an
 * OrderCoinSubscriptionHelper. If the helper has a socket, it calls back into loadOrderList with a
 * QuoteSubscribeAction, so symbol loading starts from construction. refreshOrders and
 * loadMoreOrders each make one request, for filled or pending positions, and only for a logged-in
 * user. The replies go to page observers that receive this presenter.
 */
package com.zentatix.android.derivatives.bullbear.presenter;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.bullbear.vm.CalreRexViewModel;
import com.zentatix.android.market.api2.data.CoinData;

import app.network.ApiPaths;
import app.account.manager.AccountManager;
import calrerex.api.ApiHolder;
import calrerex.subscriber.BuyOrderPageObserver;
import calrerex.subscriber.OrderCoinSubscriptionHelper;
import calrerex.subscriber.QuoteSubscribeAction;
import calrerex.subscriber.SellOrderPageObserver;
import calrerex.subscriber.SymbolIndexAccumulator;
import calrerex.subscriber.SymbolListCallback;
import calrerex.symbol.SymbolManager;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;

public class CalreRexOrderPresenter extends RxLifecyclePresenter {

    public final OrderCoinSubscriptionHelper orderSubscriber;
    public OrderView view;

    public PageInfo pageInfo;
    /**
     * Page size sent with every position request, 10 unless changed before a call.
     */
    public int pageSize = 10;
    public PageInfo otherPageInfo;
    public ApiHolder repository;

    public CalreRexViewModel viewModel2;

    public CalreRexOrderPresenter(LifecycleContext host, String loadKline) {
        super(host);
        // The ViewModel is scoped to the host, so other presenters on the same host get the same
        // CalreRexViewModel instance.
        viewModel2 = AppBootstrap.viewModelProviderForOwner(host).get(CalreRexViewModel.class);
        // The host must implement OrderView, or construction throws a ClassCastException.
        view = (OrderView) host;
        repository = new ApiHolder();

        // Created after viewModel2, view and repository, so those fields are already set when the
        // helper receives this presenter.
        orderSubscriber = new OrderCoinSubscriptionHelper(this);
        if (orderSubscriber.socket != null) {
            // Goes through the helper's presenter reference, and only when a socket exists;
            // otherwise no symbol load is started.
            orderSubscriber.presenter.loadOrderList(new QuoteSubscribeAction(orderSubscriber));
        }
    }

    public void loadOrderList(final SymbolListCallback callback) {
        // A fresh container per call keeps the symbols of separate loads from mixing in the
        // accumulator.
        ArrayList<CoinData> container = new ArrayList<>();
        SymbolIndexAccumulator accumulator = new SymbolIndexAccumulator(container, callback);
        SymbolManager.getInstance().loadSymbols((LifecycleContext) getHost(), accumulator, false);
    }

    public void refreshOrders() {
        // A logged-out user gets no request, and no observer is ever called.
        if (AccountManager.getInstance().isLoggedIn()) {
            repository.api.getFilledPositions(
                    ApiPaths.BASE_URL,
                    "",
                    pageSize
            ).subscribe(new SellOrderPageObserver(this, viewModel, 100));
        }
    }

    public void loadMoreOrders() {
        if (AccountManager.getInstance().isLoggedIn()) {
            repository.api.getPendingPositions(
                    ApiPaths.BASE_URL,
                    "",
                    pageSize
            ).subscribe(new BuyOrderPageObserver(this, viewModel, 100));
        }
    }

    @Override
    public void onDestroyed() {
    }

    public interface OrderView extends LifecycleContext {

        /**
         * hasMore tells the view whether the orders add to the shown list.
         */
        void showOrders(List<CalreRexOrderData> orders, boolean hasMore);

        void showCoinInfo(CoinData coin);
    }
}
