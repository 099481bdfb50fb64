/*
 * Lists the user's options orders and cancels one on request. listType chooses the source: type 0
 * goes through the repository's getTradingOrders, wrapped by a RequestWrapper with a login
 * provider, and any other type calls the filled-orders API directly with a parameter map. Both
 * paths feed one observer, which shows the rows, sets the loading or refreshing state from the
 * reply's page info and stores that page info. onUndo cancels an order through the API and tells
 * the view which order id was cancelled.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.text.TextUtils;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.options.data.OptionsRepository;
import app.options.callbacks.OrderListLoginProvider;
import app.common.util.AppUtils;
import app.market.subscription.RequestWrapper;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.network.ApiPaths;
import app.rx.lifecycle.LifecycleSubscribeProxy;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.Observable;

import java.util.HashMap;

public class OptionsOrderListPresenter extends RxLifecyclePresenter implements UndoCallback {
    public interface OrderListView extends ListLoadView {
        void onCancelled(String oid);
    }

    public OrderListView view;
    public OptionsRepository repository;

    /**
     * 0 selects the source checked by isOptionsSource; every other value selects the filled-orders
     * path.
     */
    public int listType;
    /**
     * Page info from the last reply; it stays unchanged when a reply is null.
     */
    public PageInfo pageInfo;

    public int pageSize = 20;

    public OrderFilterParams filterParams = new OrderFilterParams(1);
    public RequestWrapper<TradingOrderResult> resultLoader = new RequestWrapper<>();

    /**
     * The context must implement OrderListView.
     */
    public OptionsOrderListPresenter(LifecycleContext context, int listType) {
        super(context);
        this.listType = listType;
        repository = new OptionsRepository();
        view = (OrderListView) context;
        if (isOptionsSource()) {
            // For type 0 the time filter is cleared at construction, so getTradingOrders receives
            // a null time unless the filter is set again later.
            filterParams.setTime(null);
        }
    }

    public boolean isOptionsSource() {
        return this.listType == 0;
    }

    public void refresh() {
        // Neither path checks resultLoader.completed, so each call while logged in sends a
        // request.
        if (AccountManager.getInstance().isLoggedIn()) {

            Observable wrapRequest;
            if (isOptionsSource()) {
                wrapRequest = resultLoader.wrapRequest(this.repository.getTradingOrders("options", filterParams.getTime(), filterParams.getTradeType(), this.pageSize), new OrderListLoginProvider(this));

            } else {
                String time = filterParams.getTime();
                String tradeType = filterParams.getTradeType();
                // Only non-empty filters are added. With a time set and an empty trade type, the
                // map holds market, date_type, page_size "20" and with_match "1" but no
                // trade_type.
                HashMap map = new HashMap<>();
                if (!TextUtils.isEmpty("options")) {
                    map.put("market", "options");
                }
                if (!TextUtils.isEmpty(time)) {
                    map.put("date_type", time);
                }
                if (!TextUtils.isEmpty(tradeType)) {
                    map.put("trade_type", tradeType);
                }
                map.put("page_size", "" + this.pageSize);
                map.put("with_match", "1");
                // This request does not pass through resultLoader, so no login provider is
                // attached to it.
                wrapRequest = this.repository.api.fetchFilledOrders(ApiPaths.host, map);
            }
            ((LifecycleSubscribeProxy) wrapRequest.as(bindToLifecycle())).subscribe(new BasePresenterObserver<TradingOrderResult>(viewModel, 101) {
                @Override
                public void onNext(TradingOrderResult pageData) {
                    if (pageData != null && AppUtils.isListNotEmpty(pageData.getItems())) {
                        OptionsOrderListPresenter.this.view.showItems(pageData.getItems(), false);
                        // When page info exists and isPrevNull is false, loading is turned on; a
                        // missing page info or a null previous marker calls setRefreshing instead.
                        if (pageData.getPage() != null && !pageData.getPage().isPrevNull()) {
                            OptionsOrderListPresenter.this.view.setLoading(true);
                        } else {
                            OptionsOrderListPresenter.this.view.setRefreshing(true);

                        }
                    } else {
                        OptionsOrderListPresenter.this.view.setLoading(false);
                        OptionsOrderListPresenter.this.view.showItems(null, false);
                    }
                    // A null reply keeps the earlier pageInfo instead of overwriting it with null.
                    OptionsOrderListPresenter.this.pageInfo = (pageData != null) ? pageData.getPage() : OptionsOrderListPresenter.this.pageInfo;
                }
            });
        }
        this.requested = true;
    }

    public boolean requested;

    @Override
    public void onUndo(final TradingOrderData data) {
        this.repository.api
                .cancelOrder(ApiPaths.ORDERS, "options", data.getOid()).as(bindToLifecycle()).subscribe(new BasePresenterObserver<String>() {
            @Override
            public void showError(int code, String message, Throwable error) {
                super.showError(code, message, error);
                // Also called on failure, so the view hears about the cancel attempt whatever its
                // result.
                OptionsOrderListPresenter.this.view.onCancelled(data.getOid());
            }

            @Override
            public void onNext(String result) {
                // Success both notifies the view and shows the cancel-success toast.
                OptionsOrderListPresenter.this.view.onCancelled(data.getOid());
                // string resource id of the cancel-success message
                AppUtils.showToast(AppUtils.getStringRes(2131820750));
            }
        });
    }
}
