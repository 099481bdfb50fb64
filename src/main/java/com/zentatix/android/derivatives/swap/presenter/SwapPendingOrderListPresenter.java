/*
 * Loads swap orders into a paged list view and cancels an order on undo. listType picks the
 * source. With 0, the pending-order list is requested through ordersLoader, so a new request is
 * only made once the previous one has completed; any other value fetches trade orders directly on
 * each call. Each result has its volumes reformatted in place by formatOrderVolumes before it is
 * shown, and its page is kept in pageInfo. onUndo sends a cancel request and, on success or error,
 * records the order id on the SwapPendingOrderCancelViewModel scoped to the view.
 */
package com.zentatix.android.derivatives.swap.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.vm.SwapPendingOrderCancelViewModel;
import com.zentatix.android.spot.data.MatchDetails;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.PendingOrdersTitleProvider;
import swap.settings.util.SwapUiUtils;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.subscription.RequestWrapper;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import f.d.a.context.LifecycleContext;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

import java.util.List;

public class SwapPendingOrderListPresenter extends RxLifecyclePresenter implements UndoCallback {

    /**
     * The same page size of 20 is sent with both kinds of request.
     */
    public int pageSize = 20;
    /**
     * 0 selects the pending-order source in loadPendingOrders; see isFirstPage.
     */
    public int listType;

    public boolean isLoaded;

    /**
     * Supplies the time and trade-type filters for both requests.
     */
    public OrderFilterParams filterParams = new OrderFilterParams(1);
    /**
     * Page from the last result; a null result leaves it unchanged.
     */
    public PageInfo pageInfo;

    public RequestWrapper ordersLoader = new RequestWrapper();

    public SwapApiClient orderRepository;

    public PendingOrderListView view;

    public SwapPendingOrderListPresenter(LifecycleContext context, int listType) {
        super(context);
        this.listType = listType;
        // Built with false, where the sibling presenters pass the parent's cross-mode flag.
        this.orderRepository = new SwapApiClient(false);
        // The context must implement PendingOrderListView, or this cast throws ClassCastException.
        this.view = (PendingOrderListView) context;
    }

    /**
     * Cancels the order by id on the swap service; success shows a cancel_success toast, and both
     * success and error then write the id to the view-scoped cancel view model.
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
                        // super.showError runs first, so the default error handling happens before
                        // the id is recorded.
                        super.showError(code, msg, e);

                        ViewModelProvider provider = AppBootstrap.viewModelProviderForOwner(((LifecycleContext) SwapPendingOrderListPresenter.this.getView()));
                        SwapPendingOrderCancelViewModel model = provider.get(SwapPendingOrderCancelViewModel.class);
                        model.setCancelReason(order.getOid());
                    }

                    @Override
                    public void onNext(String s) {
                        AppUtils.showToast(AppUtils.getString(R.string.cancel_success));

                        ViewModelProvider provider = AppBootstrap.viewModelProviderForOwner(((LifecycleContext) SwapPendingOrderListPresenter.this.getView()));
                        SwapPendingOrderCancelViewModel model = provider.get(SwapPendingOrderCancelViewModel.class);
                        model.setCancelReason(order.getOid());
                    }
                });
    }

    /**
     * True only for listType 0; it selects the request source, not a page number.
     */
    public boolean isFirstPage() {
        return listType == 0;
    }

    /**
     * When the user is not logged in, only isLoaded is set.
     */
    public void loadPendingOrders() {
        if (AccountManager.getInstance().isLoggedIn()) {

            Observable src = null;
            if (isFirstPage()) {
                ordersLoader.subscribed = true;
                // While a pending-order request is still running, src stays null and nothing is
                // subscribed.
                if (ordersLoader.completed) {
                    src = ordersLoader
                            .wrapRequest(orderRepository.getPendingOrderList("swap", filterParams.getTime(),
                                    filterParams.getTradeType(), filterParams.getTradeType(), null, pageSize), new PendingOrdersTitleProvider(this));
                }
            } else {
                // Not gated by ordersLoader, so each call sends a new request.
                src = orderRepository.getTradeOrders("swap", filterParams.getTime(),
                        filterParams.getTradeType(), pageSize);
            }

            if (src != null) {
                ((ObservableSubscribeProxy) src.as(bindToLifecycle()))
                        .subscribe(new BasePresenterObserver<TradingOrderResult>(viewModel, 101) {
                            @Override
                            public void onNext(TradingOrderResult result) {
                                // Non-empty items are formatted and shown; a null or empty result
                                // posts the EMPTY state to viewModel when one exists.
                                if (result != null && AppUtils.isListNotEmpty(result.getItems())) {

                                    formatOrderVolumes(SwapPendingOrderListPresenter.this, result.getItems());

                                    view.showItems(result.getItems(), false);

                                    // Both branches call setLoading(true); setRefreshing(true) is
                                    // called too when the page is missing or has no previous page.
                                    if (result.getPage() != null && !result.getPage().isPrevNull()) {
                                        view.setLoading(true);
                                    } else {
                                        view.setLoading(true);
                                        view.setRefreshing(true);
                                    }
                                } else {
                                    if (SwapPendingOrderListPresenter.this.viewModel != null) {
                                        SwapPendingOrderListPresenter.this.viewModel.postState(StateData.State.EMPTY, true);
                                    }
                                }

                                pageInfo = result != null ? result.getPage() : pageInfo;
                            }
                        });
            }
        }

        // Set on every call, including logged-out calls and calls that sent nothing.
        isLoaded = true;
    }

    /**
     * Formats volume and match_volume of each non-null order, and the volume of each of its
     * matches, with the multiple for the order's code, changing them in place; a null or empty
     * list returns at once.
     */
    public static void formatOrderVolumes(
            SwapPendingOrderListPresenter presenter,
            List<TradingOrderData> data) {
        if (!AppUtils.isListNotEmpty(data)) {
            return;
        }

        for (int j = 0; j < data.size(); j++) {
            TradingOrderData order = data.get(j);
            if (order != null) {
                String multiple = MarketManager.getInstance().getMultiple(order.getCode());
                order.setVolume(SwapUiUtils.formatVolume(order.getVolume(), multiple));
                order.setMatch_volume(SwapUiUtils.formatVolume(order.getMatch_volume(), multiple));

                if (AppUtils.isListNotEmpty(order.getMatches())) {
                    for (MatchDetails m : order.getMatches()) {
                        m.setVolume(SwapUiUtils.formatVolume(m.getVolume(), multiple));
                    }
                }
            }
        }
    }

    /**
     * The context given to the constructor must implement this interface.
     */
    public interface PendingOrderListView extends ListLoadView {

    }
}
