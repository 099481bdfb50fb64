/*
 * Loads the logged-in user's swap trade fills and passes them to the hosting screen, which must
 * implement DealListView because the constructor casts the context to it. fetchDeals builds a
 * query map from filterParams and pageSize and calls getMatches, bound to the presenter lifecycle.
 * convertVolumes then rescales each record's volume, and the result is either shown in the list or
 * reported as an EMPTY state. The latest response's page is kept in page.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.data.SwapDealRecordData;
import com.zentatix.android.derivatives.swap.data.SwapHistoryDealRecordResult;
import com.zentatix.android.spot.data.OrderFilterParams;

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
 * 合约的历史成交记录
 */
public class SwapHistoryDealListPresenter extends RxLifecyclePresenter {
    
    public PageInfo page;
    public int pageSize = 20;
    public DealListView view;
    public OrderFilterParams filterParams = new OrderFilterParams(1);
    public SwapApiClient model = new SwapApiClient(false);
    
    public boolean requested;
    
    public SwapHistoryDealListPresenter(LifecycleContext context) {
        super(context);
        view = (DealListView) context;
    }
    
    /**
     * Nothing is sent when the user is logged out, but requested is still set to true at the end.
     */
    public void fetchDeals() {
        if (AccountManager.getInstance().isLoggedIn()) {
            String time = filterParams.getTime();
            String tradeType = filterParams.getTradeType();
            // 组装查询参数
            HashMap map = new HashMap<>();
            // The literal is never empty, so market=swap goes into every query.
            if (!TextUtils.isEmpty("swap")) {
                map.put("market", "swap");
            }
            // date_type and trade_type are left out of the map, not sent empty, when the filter
            // has no value for them.
            if (!TextUtils.isEmpty(time)) {
                map.put("date_type", time);
            }
            if (!TextUtils.isEmpty(tradeType)) {
                map.put("trade_type", tradeType);
            }
            map.put("num", "" + pageSize);
            ((LifecycleSubscribeProxy) model.service.getMatches(model.getHost(), map).as(bindToLifecycle()))
                    .subscribe(new BasePresenterObserver(viewModel, 101) {
                        @Override
                        public void onNext(Object o) {
                            SwapHistoryDealRecordResult res = (SwapHistoryDealRecordResult) o;
                            // A null result and a result with no items are handled alike: nothing
                            // is shown, and the EMPTY state is posted when a view model exists.
                            if ((res != null) && (AppUtils.isListNotEmpty(res.getItems()))) {
                                // Volumes are rewritten in place before the items reach the view.
                                convertVolumes(SwapHistoryDealListPresenter.this, res.getItems());
                                
                                view.showItems(res.getItems(), false);
                                // A page with a previous link puts the list in loading mode;
                                // otherwise, including when the response has no page, the list is
                                // put in refreshing mode.
                                if (res.getPage() != null && !res.getPage().isPrevNull()) {
                                    view.setLoading(true);
                                } else {
                                    view.setRefreshing(true);
                                }
                            } else {
                                if (viewModel != null) {
                                    viewModel.postState(StateData.State.EMPTY, Boolean.TRUE);
                                }
                            }
                            // A null response keeps the previous page; otherwise page takes what
                            // the response carries, even null.
                            page = res != null ? res.getPage() : page;
                        }
                    });
        }
        requested = true;
    }
    
    
    /**
     * 按合约乘数换算成交量
     */
    public static void convertVolumes(SwapHistoryDealListPresenter presenter, List outcomes) {
        // For each non-null record, its code looks up the contract multiple in MarketManager, and
        // the volume is replaced by SwapUiUtils.formatVolume(volume, multiple). Null entries are
        // skipped, and a null or empty list is left alone.
        if (AppUtils.isListNotEmpty(outcomes)) {
            for (int i = 0; i < outcomes.size(); i++) {
                SwapDealRecordData outcome = (SwapDealRecordData) outcomes.get(i);
                if (outcome != null) {
                    String multiple = MarketManager.instance.getMultiple(outcome.getCode());
                    String convertVolume = SwapUiUtils.formatVolume(outcome.getVolume(), multiple);
                    outcome.setVolume(convertVolume);
                }
            }
        }
    }
    
    public interface DealListView extends ListLoadView {}
}
