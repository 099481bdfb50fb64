/*
 * Loads up to 20 pending swap orders for a pending-orders fragment and cancels an order on undo.
 * loadPendingOrders sends one request through ordersLoader, filtered by orderHelper.typeFilter
 * and, on the trading tab, by the parent trading fragment's market id. PendingOrderDataHolder
 * turns each result into rows, which reach the view only while the fragment is alive. A logged-out
 * call instead resets the list, counters and title. A successful cancel records the id on a
 * view-scoped and a context-scoped cancel view model and resubscribes swap order updates.
 */
package com.zentatix.android.derivatives.swap.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.vm.SwapPendingOrderCancelViewModel;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.PendingOrderCompleteAction;
import app.swap.order.ui.PendingOrderDataHolder;
import app.swap.order.ui.PendingOrderTagProvider;
import app.launch.AppBootstrap;
import app.market.subscription.SubscriptionManager;
import app.market.subscription.RequestWrapper;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;

import java.util.List;

public class SwapPendingOrderPresenter extends RxLifecyclePresenter implements UndoCallback {

    /**
     * Set only by a logged-out loadPendingOrders call and not cleared in this class.
     */
    public boolean loggedOut;
    /** Set once the first load has been asked for; a later visit then refreshes the list. */
    public boolean loaded;

    /**
     * When true, getSymbolFilter returns the parent market id, so only that market's orders are
     * requested.
     */
    public boolean isTradingTab = false;

    /**
     * Receives the cross-mode flag as a boolean evaluated once, during construction;
     * orderRepository below gets the same value.
     */
    public RequestWrapper<TradingOrderResult> ordersLoader = new RequestWrapper<>(isParentTradingReady());

    public SwapApiClient orderRepository = new SwapApiClient(isParentTradingReady());

    public PendingOrderView view;

    public PendingOrderDataHolder orderHelper;

    public SwapPendingOrderPresenter(LifecycleContext context) {
        super(context);
        this.view = (PendingOrderView) context;
        // orderHelper keeps the type filter, page and title state across requests.
        this.orderHelper = new PendingOrderDataHolder(view);
    }

    /**
     * Cancels by id; on error the id goes only to the view-scoped model, on success also to the
     * context-scoped one, after a toast, and swap orders are then resubscribed with the current
     * cross-mode flag.
     */
    @Override
    public void onUndo(TradingOrderData order) {
        SwapApiClient client = orderRepository;
        String oid = order.getOid();

        client.service.cancelOrder(client.getHost(), "swap", oid)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<String>() {
                    @Override
                    public void showError(int code, String msg, Throwable e) {
                        // The default error handling runs before the id is recorded.
                        super.showError(code, msg, e);

                        ViewModelProvider provider = AppBootstrap.viewModelProviderForOwner(((LifecycleContext) SwapPendingOrderPresenter.this.getView()));
                        SwapPendingOrderCancelViewModel model = provider.get(SwapPendingOrderCancelViewModel.class);
                        model.setCancelReason(order.getOid());
                    }

                    @Override
                    public void onNext(String s) {
                        AppUtils.showToast(AppUtils.getString(R.string.cancel_success));

                        ViewModelProvider provider = AppBootstrap.viewModelProviderForOwner(((LifecycleContext) SwapPendingOrderPresenter.this.getView()));
                        SwapPendingOrderCancelViewModel model = provider.get(SwapPendingOrderCancelViewModel.class);
                        model.setCancelReason(order.getOid());

                        // A provider for the context, so the id also reaches the model instance
                        // held for the context, not only the one for the view owner.
                        provider = AppBootstrap.viewModelProviderForContext(SwapPendingOrderPresenter.this.getContext());
                        model = provider.get(SwapPendingOrderCancelViewModel.class);
                        model.setCancelReason(order.getOid());

                        SubscriptionManager.getInstance().resubscribeSwapOrders(SwapPendingOrderPresenter.this.isParentTradingReady());
                    }
                });
    }

    /**
     * Returns the parent SwapTradingFragment's market id when isTradingTab is set and the parent
     * has that type, otherwise null; on the trading tab the view must be present, since
     * getParentFragment is called on it directly.
     */
    public String getSymbolFilter() {
        if (isTradingTab) {
            SwapPendingOrderFragment view = (SwapPendingOrderFragment) getView();
            if (view.getParentFragment() instanceof SwapTradingFragment) {
                return ((SwapTradingFragment) view.getParentFragment()).presenter.marketInfo.getId();
            }
        }

        return null;
    }

    /**
     * Returns the enclosing SwapTradingFragment's isCrossMode(), or false with no view or a parent
     * of another type.
     */
    public boolean isParentTradingReady() {
        SwapPendingOrderFragment view = (SwapPendingOrderFragment) getView();
        if (view != null
                && view.getParentFragment() instanceof SwapTradingFragment) {
            return ((SwapTradingFragment) view.getParentFragment()).isCrossMode();
        }
        return false;
    }

    public void loadPendingOrders() {
        // When not logged in the list, page number, total and title are reset to empty and
        // loggedOut is set.
        loaded = true;
        // A request is sent only when ordersLoader reports completed; an overlapping call just
        // marks it subscribed.
        if (UserService.getInstance().isLoggedIn()) {
            ordersLoader.subscribed = true;
            if (ordersLoader.completed) {
                String filterSymbol = orderHelper.typeFilter;
                // doFinally runs PendingOrderCompleteAction after completion, error or disposal.
                ordersLoader.wrapRequest(orderRepository.getPendingOrderList("swap", null, null, filterSymbol, getSymbolFilter(), 20), new PendingOrderTagProvider(this))
                        .doFinally(new PendingOrderCompleteAction(this))
                        .as(bindToLifecycle())
                        .subscribe(new BasePresenterObserver<TradingOrderResult>(viewModel, 101) {
                            @Override
                            public void onNext(TradingOrderResult result) {
                                // The holder is updated even when the fragment is gone; rows reach
                                // the view only while it is alive.
                                List<TradingOrderData> data = orderHelper.updateFromResult(result);
                                if (FragmentUtils.isFragmentAlive((SwapPendingOrderFragment) view)) {

                                    if (AppUtils.isListNotEmpty(data)) {
                                        view.showItems(data, false);

                                        // setLoading(true) in both cases; setRefreshing(true) too
                                        // when there is no previous page.
                                        if (orderHelper.page != null && !orderHelper.page.isPrevNull()) {
                                            view.setLoading(true);
                                        } else {
                                            view.setLoading(true);
                                            view.setRefreshing(true);
                                        }
                                    } else {
                                        // A null or empty row list clears the view and calls
                                        // setRefreshing(true).
                                        view.showItems(null, false);
                                        view.setRefreshing(true);
                                    }
                                }
                            }
                        });

            }
        } else {
            view.showItems(null, false);
            view.setPageNumber(0);
            view.setTotalCount(0);
            orderHelper.updateTitle(0);

            loggedOut = true;
        }
    }

    /**
     * The context given to the constructor must implement this interface.
     */
    public interface PendingOrderView extends ListLoadView {
        void setTotalCount(int count);
        void setPageNumber(int num);

        List<TradingOrderData> getOrders();
    }
}
