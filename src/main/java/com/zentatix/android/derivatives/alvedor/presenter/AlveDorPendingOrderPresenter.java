/*
 * Loads pending orders into the hosting view and schedules a delayed follow-up after each
 * response. loadPendingOrders queries only when an account is logged in, and sends the symbol only
 * when useSymbol is set. The observer shows the items, sets the list flags and stores the page
 * info. It then starts a delayed PendingOrderRefreshConsumer for this presenter on timer id 101,
 * and onDestroyed cancels that same id.
 */
package com.zentatix.android.derivatives.alvedor.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.alvedor.data.MPPageInfo;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.alvedor.callback.PendingOrderRefreshConsumer;
import alvedor.network.AlveDorApiProvider;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import f.d.a.e.a.timer.RxTimers;
import app.network.ApiPaths;

public class AlveDorPendingOrderPresenter extends RxLifecyclePresenter {

    public int pageSize = 20;
    public AlveDorApiProvider api;
    public PendingOrderView view;
    /**
     * False by default, so requests send an empty string instead of the constructor's symbol until
     * this is set to true.
     */
    public boolean useSymbol = false;
    public String symbol;
    public MPPageInfo pageInfo;
    public int type;
    public boolean loading;

    public AlveDorPendingOrderPresenter(LifecycleContext context,String symbol,int type) {
        super(context);
        this.symbol = symbol;
        this.type = type;
        api = new AlveDorApiProvider();
        view = (PendingOrderView) context;
    }

    @Override
    public void onDestroyed() {
        // Must use the same id 101 that startDelayed registers in loadPendingOrders, or the
        // scheduled consumer is not cancelled with the presenter.
        RxTimers.cancel(101);
    }

    public void loadPendingOrders() {

        if (AccountManager.getInstance().isLoggedIn()) {

            api.api.getPendingOrders(ApiPaths.host, useSymbol? symbol : "", pageSize)
                    .as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver<AlveDorOrderResult>(viewModel, 101) {

                        @Override
                        public void onNext(AlveDorOrderResult data) {

                            if (data != null && AppUtils.isNotEmpty(data.getItems())) {
                                view.showItems(data.getItems(), false);

                                if (data.getPage() == null || data.getPage().isPrevNull()) {
                                    view.setLoading(true);
                                    view.setRefreshing(true);
                                }else{
                                    view.setLoading(true);
                                }

                            } else {
                                view.showItems(null, false);
                            }

                            // A null response leaves the earlier page info in place.
                            pageInfo = data != null ? data.getPage() : pageInfo;

                            // Scheduled from onNext, so it is started only after a response
                            // arrives, and it receives this presenter rather than the anonymous
                            // observer.
                            RxTimers.startDelayed(60L, 101, (LifecycleContext) getLifecycleContext(), new PendingOrderRefreshConsumer(AlveDorPendingOrderPresenter.this));
                        }
                    });
        }

        loading = true;
    }

    public interface PendingOrderView extends ListLoadView {


    }

}
