/*
 * Loads the user's closed positions for a list screen. loadClosedPositions builds a query map from
 * the date and trade-type filters plus the page size, and sends the request only when the user is
 * logged in. On a response, each item's display volume is filled in from its market multiple
 * before the items go to the view, and the loading and refresh state and pageInfo are then
 * updated. The requested flag is set after every call, whether or not a request was made.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.text.TextUtils;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsData;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsResult;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.swap.api.SwapApiClient;
import swap.settings.util.SwapUiUtils;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;

import java.util.HashMap;
import java.util.List;

public class SwapClosedPositionListPresenter extends RxLifecyclePresenter {
    public SwapClosedPositionView view;
    public SwapApiClient repository;
    public OrderFilterParams filterParams;
    /**
     * Sent as the num query value, so the default requests 20 items.
     */
    public int pageSize = 20;
    public PageInfo pageInfo;
    /**
     * Set to true on every call to loadClosedPositions, even when the user is logged out and
     * nothing is requested.
     */
    public boolean requested;

    public SwapClosedPositionListPresenter(LifecycleContext context) {
        super(context);
        filterParams = new OrderFilterParams(2);
        this.repository = new SwapApiClient(false);
        view = (SwapClosedPositionView) context;
    }


    /**
     * 计算持仓量（平仓量）
     */
    public static void fillPositionVolumes(SwapClosedPositionListPresenter presenter, List<SwapClosedPositionsData> closedPositionsData) {
        if (AppUtils.isNotEmpty(closedPositionsData)) {
            for (int i = 0; i < closedPositionsData.size(); i++) {
                SwapClosedPositionsData closedPositionsData1 = closedPositionsData.get(i);
                if (closedPositionsData1 != null) {
                    // The multiple is looked up per item by symbol, so items from different
                    // contracts each use their own multiple. The numeric volume is turned into a
                    // string before formatting.
                    String multiple = MarketManager.getInstance().getMultiple(closedPositionsData1.getSymbol());
                    closedPositionsData1.setPositionVol(SwapUiUtils.formatVolume(String.valueOf(closedPositionsData1.getVolume()), multiple));
                }
            }
        }
    }

    public void loadClosedPositions() {
        if (AccountManager.getInstance().isLoggedIn()) {
            String time = filterParams.getTime();
            String tradeType = filterParams.getTradeType();
            HashMap map = new HashMap<>();
            // Filters that are empty or null are left out of the map instead of being sent blank.
            if (!TextUtils.isEmpty(time)) {
                map.put("date_type", time);
            }
            if (!TextUtils.isEmpty(tradeType)) {
                map.put("trade_type", tradeType);
            }
            map.put("num", String.valueOf(pageSize));
            ((ObservableSubscribeProxy) repository.service.getClosedPositions(repository.getHost(), map)
                    .as(bindToLifecycle()))
                    .subscribe(new BasePresenterObserver(viewModel, 101) {
                        // The subscription is bound through bindToLifecycle and AutoDispose, so
                        // responses arriving after the lifecycle ends are not delivered here.
                        @Override
                        public void onNext(Object result) {
                            // A null response goes to the else branch and leaves pageInfo
                            // unchanged.
                            SwapClosedPositionsResult response = (SwapClosedPositionsResult) result;
                            if (response != null && AppUtils.isNotEmpty(response.getItems())) {
                                List<SwapClosedPositionsData> data = response.getItems();
                                fillPositionVolumes(SwapClosedPositionListPresenter.this, data);
                                view.showItems(data, false);
                                // With no page info, or a null previous page, both loading and
                                // refreshing are set to true; otherwise only loading is set.
                                if (response.getPage() == null || response.getPage().isPrevNull()) {
                                    view.setLoading(true);
                                    view.setRefreshing(true);
                                } else {
                                    view.setLoading(true);
                                }
                            } else {
                                // An empty or null result turns loading off and clears the list by
                                // passing null.
                                view.setLoading(false);
                                view.showItems(null, false);
                            }
                            pageInfo = response != null ? response.getPage() : pageInfo;
                        }
                    });
        }
        requested = true;
    }

    /**
     * Adds nothing to ListLoadView; the constructor casts the context to it.
     */
    public interface SwapClosedPositionView extends ListLoadView {

    }
}
