/*
 * Presenter for the spot entrust list that cancels an order when the user undoes it. onUndo calls
 * the cancel endpoint bound to the presenter's lifecycle. On both error and success it posts the
 * order id to the fragment-scoped CurrentEntrustViewModel. Success also shows a toast and
 * publishes a change value of 1 in the context-scoped TradeOrderChangeViewModel. Filter and paging
 * fields are held for the list.
 */
package com.zentatix.android.spot.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.vm.CurrentEntrustViewModel;
import com.zentatix.android.spot.vm.TradeOrderChangeViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.market.subscription.RequestWrapper;
import app.network.ApiPaths;
import app.trade.api.TradingOrderRepository;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;

public class CurrentEntrustListPresenter extends RxLifecyclePresenter implements UndoCallback {

    public OrderFilterParams filterParams = new OrderFilterParams();

    public String pageMarker = "first";
    public int pageSize = 20;
    public PageInfo pageInfo;

    public RequestWrapper<TradingOrderResult> resultData = new RequestWrapper<>();

    public TradingOrderRepository orderRepository = new TradingOrderRepository();

    public CurrentEntrustViewModel entrustViewModel;

    public CurrentEntrustListPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        // The lifecycle context must be a Fragment, since it is cast to one to scope the view
        // model; any other context fails with ClassCastException.
        entrustViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) lifecycleContext).get(CurrentEntrustViewModel.class);
        filterParams.setTime(null);
    }

    @Override
    public void onUndo(TradingOrderData data) {
        orderRepository.api.cancelOrder(ApiPaths.baseUrl, "spot", data.getOid()).as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<String>() {
                    @Override
                    public void showError(int apiCode, String msg, Throwable e) {
                        super.showError(apiCode, msg, e);
                        // The LiveData is created on first use, so a cancel result can be posted
                        // even if nothing created it earlier.
                        if (entrustViewModel.cancelResult == null) {
                            entrustViewModel.cancelResult = new MutableLiveData<>();
                        }
                        // The id is posted on failure as well, so the order id reaches observers
                        // of cancelResult whether or not the cancel succeeded.
                        entrustViewModel.cancelResult.setValue(data.getOid());
                    }

                    @Override
                    public void onNext(String s) {
                        if (entrustViewModel.cancelResult == null) {
                            entrustViewModel.cancelResult = new MutableLiveData<>();
                        }
                        entrustViewModel.cancelResult.setValue(data.getOid());
                        AppUtils.showToast(AppUtils.getString(R.string.text_success));
                        TradeOrderChangeViewModel orderChangeViewModel = AppBootstrap
                                .viewModelProviderForContext(CurrentEntrustListPresenter.this.getContext())
                                .get(TradeOrderChangeViewModel.class);
                        if (orderChangeViewModel.change == null) {
                            orderChangeViewModel.change = new MutableLiveData<>();
                        }
                        // Every successful cancel publishes 1, and LiveData notifies observers on
                        // each setValue even when the value is unchanged.
                        orderChangeViewModel.change.setValue(1);
                    }
                });
    }
}
