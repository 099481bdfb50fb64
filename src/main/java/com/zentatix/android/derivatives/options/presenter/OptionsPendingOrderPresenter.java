/*
 * Loads the user's options trading orders and cancels them on request. refresh fetches up to
 * pageSize orders with no time or trade-type filter through a RequestWrapper, shows them and keeps
 * the reply's page info. onUndo sends a cancel for one order id and, on success or failure,
 * reports that id to OptionsOrderOptViewModel instances rather than to the view, which declares
 * nothing beyond ListLoadView.
 */
package com.zentatix.android.derivatives.options.presenter;

import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.options.data.OptionsRepository;
import app.options.callbacks.PendingOrderLoginProvider;
import app.common.util.AppUtils;
import app.market.subscription.RequestWrapper;
import app.trade.undo.UndoCallback;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.network.ApiPaths;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.vm.OptionsOrderOptViewModel;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.Observable;

public class OptionsPendingOrderPresenter extends RxLifecyclePresenter implements UndoCallback {

    public PendingOrderView view;
    public OptionsRepository repository;
    public PageInfo pageInfo;

    /**
     * Size of the one request refresh sends; no further pages are requested in this class.
     */
    public int pageSize = 10;

    public OptionsPendingOrderPresenter(LifecycleContext context) {
        super(context);
        repository = new OptionsRepository();
        // The context must implement PendingOrderView.
        view = (PendingOrderView) context;
    }


    /**
     * refresh marks it subscribed and sends only while its completed flag is set.
     */
    public RequestWrapper<TradingOrderResult> resultLoader = new RequestWrapper<>();
    /**
     * Set at the end of every refresh call, logged in or not.
     */
    public boolean requested;

    public void refresh() {
        if (AccountManager.getInstance().isLoggedIn()) {
            RequestWrapper<TradingOrderResult> resultLoader = this.resultLoader;
            resultLoader.subscribed = true;
            if (resultLoader.completed) {
                // Passes null for both filters, unlike the filter-driven call in the order list
                // presenter.
                final Observable<TradingOrderResult> wrapRequest = resultLoader.wrapRequest(this.repository.getTradingOrders("options", null, null, pageSize), new PendingOrderLoginProvider(this));


                wrapRequest.as(bindToLifecycle()).subscribe(new BasePresenterObserver<TradingOrderResult>(viewModel, 101) {
                    @Override
                    public void onNext(TradingOrderResult pageData) {
                        if (pageData != null && AppUtils.isListNotEmpty(pageData.getItems())) {
                            OptionsPendingOrderPresenter.this.view.showItems(pageData.getItems(), false);
                            // When page info exists and isPrevNull is false, only loading is
                            // turned on; otherwise loading is turned on and setRefreshing is
                            // called as well.
                            if (pageData.getPage() != null && !pageData.getPage().isPrevNull()) {
                                OptionsPendingOrderPresenter.this.view.setLoading(true);
                            } else {
                                OptionsPendingOrderPresenter.this.view.setLoading(true);
                                OptionsPendingOrderPresenter.this.view.setRefreshing(true);

                            }
                        } else {
                            // An empty or null reply shows no rows and leaves the loading state as
                            // it was.
                            OptionsPendingOrderPresenter.this.view.showItems(null, false);
                        }
                        // A null reply keeps the previous pageInfo.
                        OptionsPendingOrderPresenter.this.pageInfo = (pageData != null) ? pageData.getPage() : OptionsPendingOrderPresenter.this.pageInfo;
                    }
                });
            }
        }
        this.requested = true;
    }

    @Override
    public void onUndo(final TradingOrderData data) {
        this.repository.api
                .cancelOrder(ApiPaths.ORDERS, "options", data.getOid()).as(bindToLifecycle()).subscribe(new BasePresenterObserver<String>() {
            @Override
            public void showError(int code, String message, Throwable error) {
                super.showError(code, message, error);
                // A failed cancel still passes the order id to the view model, so its observers
                // hear about that order either way.
                AppBootstrap.viewModelProviderForOwner((LifecycleContext) OptionsPendingOrderPresenter.this.getLifecycleContext()).get(OptionsOrderOptViewModel.class)
                        .notifyOrderChanged(data.getOid());
            }

            @Override
            public void onNext(String result) {
                // string resource id of the cancel-success message
                AppUtils.showToast(AppUtils.getStringRes(2131820750));
                // Success notifies the view model from the lifecycle-owner provider and, on the
                // next line, the one from the context provider, so observers on either one get the
                // order id.
                AppBootstrap.viewModelProviderForOwner((LifecycleContext) OptionsPendingOrderPresenter.this.getLifecycleContext()).get(OptionsOrderOptViewModel.class)
                        .notifyOrderChanged(data.getOid());
                AppBootstrap.viewModelProviderForContext(OptionsPendingOrderPresenter.this.getContext()).get(OptionsOrderOptViewModel.class).notifyOrderChanged(data.getOid());
            }
        });
    }


    public interface PendingOrderView extends ListLoadView {
    }
}
