/*
 * Loads the signed-in user's open option positions one page at a time and keeps their rows live.
 * refresh asks the repository for the first page using the time and trade-type filters, passes the
 * rows to the view, and hands them to an OptionsSubscriptionManager. That manager calls back
 * onInfoChanged, which folds each WSOptionsInfo update into the rows the view holds. A
 * RequestWrapper gates refresh, so a new request goes out only once the previous one has
 * completed.
 */
package com.zentatix.android.derivatives.options.presenter;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.options.callback.IndexCallback;
import app.options.data.OptionsRepository;
import app.options.callbacks.OpenPositionListLoginProvider;
import app.options.callbacks.OptionsSubscriptionManager;
import app.common.util.AppUtils;
import app.market.subscription.RequestWrapper;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.List;

public class OptionsOpenPositionListPresenter extends RxLifecyclePresenter implements OptionsSubscriptionManager.OptionsInfoListener {

    /**
     * Taken from the lifecycle context in the constructor, so that context must implement
     * OptionsOpenPositionListView or the cast fails.
     */
    public OptionsOpenPositionListView view;
    public OptionsRepository repository;

    /**
     * refresh resets this to 1 and advances it only after a full page arrives.
     */
    public int page = 1;
    public int pageSize = 20;

    public OrderFilterParams filterParams = new OrderFilterParams(2);

    /**
     * refresh marks it subscribed and sends a request only while its completed flag is set.
     */
    public RequestWrapper<OptionsOPTResult> resultLoader = new RequestWrapper<>();

    public OptionsOpenPositionListPresenter(LifecycleContext context) {
        super(context);
        view = (OptionsOpenPositionListView) context;
        repository = new OptionsRepository();
        // Created with this presenter as its listener, so live updates arrive through
        // onInfoChanged.
        adapter = new OptionsSubscriptionManager(this);
    }

    public OptionsSubscriptionManager adapter;

    @Override
    public void onInfoChanged(WSOptionsInfo optionsInfo) {
        if (optionsInfo != null) {
            // Updates are applied to the view's current list, since this presenter keeps no list
            // of its own.
            FragmentUtils.applyInfo(view.getItems(), optionsInfo, view);
        }
    }

    /**
     * When the user is logged out, nothing happens beyond setting requested.
     */
    public void refresh() {
        if (AccountManager.getInstance().isLoggedIn()) {
            RequestWrapper<OptionsOPTResult> resultLoader = this.resultLoader;
            resultLoader.subscribed = true;
            if (resultLoader.completed) {
                page = 1;
                final Observable<OptionsOPTResult> wrapRequest = resultLoader.wrapRequest(repository.getOpenOptions(filterParams.getTime(), filterParams.getTradeType(), page, pageSize), new OpenPositionListLoginProvider(this));

                wrapRequest.as(bindToLifecycle())
                        .subscribe(new BasePresenterObserver<OptionsOPTResult>(viewModel, 101) {
                            @Override
                            public void onNext(OptionsOPTResult pageData) {
                                if (pageData != null && AppUtils.isListNotEmpty(pageData.getItems())) {
                                    OptionsOpenPositionListPresenter.this.view.showItems(pageData.getItems(), false);
                                    // A page as large as pageSize means more may follow. With
                                    // pageSize 20, a reply of 20 rows moves page to 2 and turns
                                    // loading on, while 7 rows leaves page at 1 and calls
                                    // setRefreshing instead.
                                    if (OptionsOpenPositionListPresenter.this.pageSize <= pageData.getItems().size()) {
                                        OptionsOpenPositionListPresenter.this.page++;
                                        OptionsOpenPositionListPresenter.this.view.setLoading(true);
                                    } else {
                                        OptionsOpenPositionListPresenter.this.view.setRefreshing(true);
                                    }

                                    if (adapter != null) {
                                        // Subscribes live updates for the rows just shown, when a
                                        // manager exists.
                                        adapter.subscribe(FragmentUtils.copyList(pageData.getItems()));
                                    }
                                } else {
                                    // An empty or null reply first unsubscribes the rows still on
                                    // screen, read from the view before showItems(null, false) is
                                    // called.
                                    List<OptionsOPTData> items = OptionsOpenPositionListPresenter.this.view.getItems();
                                    if (adapter != null) {
                                        adapter.unsubscribe(FragmentUtils.copyList(items));
                                    }
                                    OptionsOpenPositionListPresenter.this.view.setLoading(false);
                                    OptionsOpenPositionListPresenter.this.view.showItems(null, false);
                                }
                            }
                        });
            }
        }
        // Set even when logged out or while a request is still in flight, so it records that
        // refresh was called, not that data arrived.
        this.requested = true;
    }

    public boolean requested;

    public interface OptionsOpenPositionListView extends ListLoadView, IndexCallback {
        List<OptionsOPTData> getItems();
    }
}
