/*
 * Loads the logged-in user's swap order records and passes them to the hosting ListLoadView.
 * fetchOrders asks SwapApiClient.getTradeOrders for an observable built from the market, the
 * filter's time and trade type, and pageSize, then subscribes to it within the presenter
 * lifecycle. Before the items are shown, convertVolumes rescales each order's volume, its matched
 * volume and the volume of each of its fills by the contract multiple. The response's page is kept
 * in page, and requested records that a fetch was attempted.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.data.MatchDetails;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.subscription.RequestWrapper;
import app.swap.api.SwapApiClient;
import swap.settings.util.SwapUiUtils;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.rx.lifecycle.LifecycleSubscribeProxy;

import io.reactivex.Observable;

import java.util.List;

/**
 * 合约的委托记录
 */
public class SwapHistoryPendingOrderListPresenter extends RxLifecyclePresenter {
    
    public PageInfo page;
    public int pageSize = 20;
    public OrderFilterParams filterParams = new OrderFilterParams(1);
    public SwapApiClient model;
    public ListLoadView view;
    
    public boolean requested;
    
    public SwapHistoryPendingOrderListPresenter(LifecycleContext context) {
        super(context);
        // 触发 RequestWrapper 的类初始化
        Object defaultWrapper = RequestWrapper.SWAP_ORDER_KEY;
        // The client is created with false, the same flag passed to it by the other history list
        // presenters.
        model = new SwapApiClient(false);
        // The context must implement ListLoadView, or this cast throws.
        view = (ListLoadView)context;
    }
    
    public void fetchOrders() {
        if (AccountManager.getInstance().isLoggedIn()) {
            // Empty filter values are passed to getTradeOrders unchanged; how it treats them
            // depends on that method.
            Observable observable = model.getTradeOrders("swap", filterParams.getTime(), filterParams.getTradeType(), pageSize);
            // A null observable means no request and no view update, but requested is still set
            // below.
            if (observable != null) {
                ((LifecycleSubscribeProxy) observable.as(bindToLifecycle())).subscribe(new BasePresenterObserver(viewModel, 101) {
                    @Override
                    public void onNext(Object o) {
                        TradingOrderResult res = (TradingOrderResult) o;
                        // A null or empty result leaves the list untouched and only posts the
                        // EMPTY state, and only when a view model exists.
                        if ((res != null) && (AppUtils.isListNotEmpty(res.getItems()))) {
                            convertVolumes(SwapHistoryPendingOrderListPresenter.this, res.getItems());
                            
                            view.showItems(res.getItems(), false);
                            // Refreshing mode is turned on only when the page is missing or has no
                            // previous link.
                            if (res.getPage() != null && !res.getPage().isPrevNull()) {
                                view.setLoading(true);
                            } else {
                                view.setLoading(true);
                                view.setRefreshing(true);
                            }
                        } else {
                            if (viewModel != null) {
                                viewModel.postState(StateData.State.EMPTY, Boolean.TRUE);
                            }
                        }
                        // A null response keeps the last page; any other response replaces it,
                        // even with a null page.
                        page = res != null ? res.getPage() : page;
                    }
                });
            }
        }
        requested = true;
    }
    
    /**
     * 按合约乘数换算委托量、成交量及各笔成交的数量
     */
    public static void convertVolumes(SwapHistoryPendingOrderListPresenter presenter, List outcomes) {
        if (AppUtils.isListNotEmpty(outcomes)) {
            for (int i = 0; i < outcomes.size(); i++) {
                TradingOrderData outcome = (TradingOrderData) outcomes.get(i);
                if (outcome != null) {
                    // A single multiple, looked up by the order's code, is reused for the order
                    // volume, the matched volume and every fill below, so all three stay on the
                    // same scale.
                    String multiple = MarketManager.instance.getMultiple(outcome.getCode());
                    String convertVolume = SwapUiUtils.formatVolume(outcome.getVolume(), multiple);
                    outcome.setVolume(convertVolume);
                    
                    String dealVolume = SwapUiUtils.formatVolume(outcome.getMatch_volume(), multiple);
                    outcome.setMatch_volume(dealVolume);
                    
                    // Fills are converted only when the order has a non-empty match list; a null
                    // fill in that list is not checked before use.
                    if (AppUtils.isListNotEmpty(outcome.getMatches())) {
                        for (MatchDetails match : outcome.getMatches()) {
                            String matchedVolume = SwapUiUtils.formatVolume(match.getVolume(), multiple);
                            match.setVolume(matchedVolume);
                        }
                    }
                }
            }
        }
    }
    
}
