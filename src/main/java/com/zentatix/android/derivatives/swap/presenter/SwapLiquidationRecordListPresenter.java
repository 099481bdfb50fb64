/*
 * Loads the logged-in user's swap forced-close records into the hosting ListLoadView. fetchRecords
 * sends market and page size to forceCloseOrders within the presenter lifecycle. On a non-empty
 * response, convertVolumes rescales each order's volume by its contract multiple before the items
 * are shown. An empty or null response clears the list. The response's page is kept in page.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.swap.api.SwapApiClient;
import swap.settings.util.SwapUiUtils;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.rx.lifecycle.LifecycleSubscribeProxy;

import java.util.HashMap;
import java.util.List;

/**
 * 合约的清算记录
 */
public class SwapLiquidationRecordListPresenter extends RxLifecyclePresenter {
    
    public PageInfo page;
    public int pageSize = 20;
    /**
     * The client is created with false when the presenter is constructed, before the constructor
     * body runs.
     */
    public SwapApiClient model = new SwapApiClient(false);
    public ListLoadView view;
    
    public boolean requested;
    
    public SwapLiquidationRecordListPresenter(LifecycleContext context) {
        super(context);
        // The context must implement ListLoadView, or this cast throws.
        view = (ListLoadView) context;
    }
    
    public void fetchRecords() {
        // Logged-out calls send nothing but still set requested.
        if (AccountManager.getInstance().isLoggedIn()) {
            // 组装查询参数
            HashMap map = new HashMap<>();
            // The literal is never empty, so market=swap is always sent, followed by num as a
            // string, for example "20".
            if (!TextUtils.isEmpty("swap")) {
                map.put("market", "swap");
            }
            map.put("num", "" + pageSize);
            ((LifecycleSubscribeProxy) model.service.forceCloseOrders(model.getHost(), map).as(bindToLifecycle()))
                    .subscribe(new BasePresenterObserver(viewModel, 101) {
                        @Override
                        public void onNext(Object o) {
                            TradingOrderResult res = (TradingOrderResult) o;
                            // Unlike the deal list, an empty or null response does not post an
                            // EMPTY state. It turns loading off and passes null items to the view.
                            if ((res != null) && (AppUtils.isListNotEmpty(res.getItems()))) {
                                convertVolumes(SwapLiquidationRecordListPresenter.this, res.getItems());
                                
                                view.showItems(res.getItems(), false);
                                // Loading is turned on for any non-empty response; refreshing is
                                // added only when the page is missing or has no previous link.
                                if (res.getPage() != null && !res.getPage().isPrevNull()) {
                                    view.setLoading(true);
                                } else {
                                    view.setLoading(true);
                                    view.setRefreshing(true);
                                }
                            } else {
                                view.setLoading(false);
                                view.showItems(null, false);
                            }
                            // A null response keeps the previous page; otherwise it is replaced,
                            // even by null.
                            page = res != null ? res.getPage() : page;
                        }
                    });
        }
        requested = true;
    }
    
    
    /**
     * 按合约乘数换算成交量
     */
    public static void convertVolumes(SwapLiquidationRecordListPresenter presenter, List outcomes) {
        // Null records are skipped. Each remaining record's volume is replaced by formatVolume of
        // the volume and the multiple looked up by its code.
        if (AppUtils.isListNotEmpty(outcomes)) {
            for (int i = 0; i < outcomes.size(); i++) {
                TradingOrderData outcome = (TradingOrderData) outcomes.get(i);
                if (outcome != null) {
                    String multiple = MarketManager.instance.getMultiple(outcome.getCode());
                    String convertVolume = SwapUiUtils.formatVolume(outcome.getVolume(), multiple);
                    outcome.setVolume(convertVolume);
                }
            }
        }
    }
}
