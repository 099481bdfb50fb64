/*
 * Loads all open swap positions of the logged-in user and keeps live market subscriptions in step
 * with the list. fetchPositions requests up to pageSize positions through the dataLoader
 * RequestWrapper. OpenPositionTitleProvider and OpenPositionListConsumer process the response
 * first, and then convert rescales each position's volumes. The list is shown, and the
 * positionAdapter subscriber is pointed at those symbols. An empty result clears the list and
 * unsubscribes instead.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.subscription.RequestWrapper;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.OpenPositionListConsumer;
import app.swap.order.ui.OpenPositionTitleProvider;
import app.swap.order.ui.SwapOptionSubscriber;
import swap.settings.util.SwapUiUtils;
import swap.trading.view.SwapOptDataView;
import app.ui.mvp.BasePresenterObserver;

import java.util.List;

/**
 * 合约的持仓列表
 */
public class SwapOpenPositionListPresenter extends RxLifecyclePresenter {
    
    public int pageNum = 1;
    /**
     * One request of up to 1000 positions is used in place of paging; pageNum is reset to 1 on
     * each fetch.
     */
    public int pageSize = 1000;
    public SwapOptDataView view;
    public OrderFilterParams filterParams = new OrderFilterParams(2);
    public SwapApiClient model = new SwapApiClient(false);
    
    public boolean requested;
    
    public SwapOpenPositionListPresenter(LifecycleContext context) {
        super(context);
        view = (SwapOptDataView)context;
        // positionAdapter has no initializer, so this assignment is not overwritten. The field
        // initializers, including dataLoader, run before this constructor body.
        positionAdapter = new SwapOptionSubscriber(false, view);
    }
    
    public RequestWrapper<List<SwapOPTData>> dataLoader = new RequestWrapper<>();
    
    public void fetchPositions() {
        if (AccountManager.getInstance().isLoggedIn()) {
            RequestWrapper<List<SwapOPTData>> loader = dataLoader;
            // subscribed is set on every logged-in call, but a new request starts only when
            // loader.completed is true. Otherwise the call only marks the loader and requested.
            loader.subscribed = true;
            if (loader.completed) {
                pageNum = 1;
                ((ObservableSubscribeProxy) loader.wrapRequest(model.getPositionOperationsBySymbol(null, null, 1, pageSize), new OpenPositionTitleProvider(this))
                        .doOnNext(new OpenPositionListConsumer(this))
                        .as(bindToLifecycle()))
                        .subscribe(new BasePresenterObserver(viewModel, 101) {
                            @Override
                            public void onNext(Object o) {
                                List res = (List) o;
                                // Volumes are converted before the list is shown. Symbol
                                // subscriptions are then renewed for the same list objects.
                                if (AppUtils.isListNotEmpty(res)) {
                                    
                                    convert(res);
                                    
                                    view.showItems(res, false);
                                    view.setRefreshing(true);
                                    
                                    refreshPositions(res);
                                } else {
                                    // 空列表时
                                    view.showItems(null, false);
                                    // The list is cleared before refreshPositions reads
                                    // view.getData() for the symbols to drop.
                                    refreshPositions();
                                }
                            }
                        });
            }
        }
        requested = true;
    }
    
    public SwapOptionSubscriber positionAdapter;
    
    /**
     * Registers the given positions' symbols with the subscriber and then starts the subscription;
     * the order matters because subscribe works on the symbols already set.
     */
    private void refreshPositions(List<SwapOPTData> optList) {
        positionAdapter.subscribeSymbols(optList);
        positionAdapter.subscribe();
    }
    
    public final void refreshPositions() {
        // The subscription is stopped first, and the symbols are then released using the view's
        // current data and a verification flag: 1 when the user is real-name verified, otherwise
        // 0. A null view passes a null list.
        positionAdapter.unsubscribe();
        List<SwapOPTData> list = view != null ? view.getData() : null;
        int isVerified = UserService.getInstance().isRealNameVerified() ? 1 : 0;
        positionAdapter.unsubscribeSymbols(list, isVerified);
    }
    
    /**
     * 按合约乘数换算持仓量与可平量
     */
    private static void convert(List<SwapOPTData> outcomes) {
        if (AppUtils.isListNotEmpty(outcomes)) {
            for (int i = 0; i < outcomes.size(); i++) {
                SwapOPTData outcome = outcomes.get(i);
                if (outcome != null) {
                    String multiple = MarketManager.instance.getMultiple(outcome.getCode());
                    String positionVol = SwapUiUtils.formatVolume(String.valueOf(outcome.getOpen_volume()), multiple);
                    outcome.setPositionVol(positionVol);// 持仓
                    // 可平（=可用张） = 持仓张 - 冻结张
                    String availableVol = SwapUiUtils.formatVolume(String.valueOf(outcome.getOpen_volume() - outcome.getFrozen_volume()), multiple);
                    outcome.setAvailableVol(availableVol);// 可用
                    
                    // 仅有一条 USDT 保证金明细时不显示明细
                    final int mgSize = AppUtils.isListNotEmpty(outcome.getPosition_margin_detail()) ? outcome.getPosition_margin_detail().size() : 0;
                    // Margin details are removed only when there is exactly one entry and its
                    // asset code is "USDT"; any other count or asset keeps the list.
                    if (mgSize == 1) {
                        final String assetCode1 = outcome.getPosition_margin_detail().get(0).getAsset_code();
                        final boolean isUsdt = TextUtils.equals(assetCode1, "USDT");
                        if (isUsdt) {
                            // 不显示
                            outcome.setPosition_margin_detail(null);
                        }
                    }
                }
            }
        }
    }
}
