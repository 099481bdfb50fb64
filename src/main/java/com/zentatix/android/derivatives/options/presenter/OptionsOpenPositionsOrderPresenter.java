/*
 * Loads all of the user's open option positions in one request and keeps them live. refresh
 * fetches with no time or trade-type filter and a page size of 10000, shows the result, keeps its
 * own list in items and subscribes those rows to an OptionsSubscriptionManager. Live WSOptionsInfo
 * updates come back through onInfoChanged and are applied to items, so items must match what the
 * view shows. A RequestWrapper lets a new fetch start only after the previous one completed.
 */
package com.zentatix.android.derivatives.options.presenter;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.options.callback.IndexCallback;
import app.options.data.OptionsRepository;
import app.options.callbacks.OpenPositionsOrderLoginProvider;
import app.options.callbacks.OptionsSubscriptionManager;
import app.common.util.AppUtils;
import app.market.subscription.RequestWrapper;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;

import app.util3.FragmentUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OptionsOpenPositionsOrderPresenter extends RxLifecyclePresenter implements OptionsSubscriptionManager.OptionsInfoListener {
    public OptionsOpenPositionsOrderView view;

    /**
     * Sized so one request covers the positions; page advances only if a reply holds 10000 or more
     * rows.
     */
    public int pageSize = 10000;

    public int page = 1;
    public boolean requested = false;
    public RequestWrapper<OptionsOPTResult> resultLoader = new RequestWrapper<>();
    public OptionsRepository repository;

    public OptionsOpenPositionsOrderPresenter(LifecycleContext context) {
        super(context);
        // The lifecycle context must implement OptionsOpenPositionsOrderView.
        view = (OptionsOpenPositionsOrderView) context;
        repository = new OptionsRepository();
        adapter = new OptionsSubscriptionManager(this);
        items = new ArrayList<>();
    }

    public OptionsSubscriptionManager adapter;

    /**
     * Presenter-owned list of the rows last shown. onInfoChanged updates it, and the empty branch
     * of refresh unsubscribes it.
     */
    public List<OptionsOPTData> items;


    @Override
    public void onInfoChanged(WSOptionsInfo optionsInfo) {
        if (optionsInfo != null) {
            // Works on items rather than view.getItems(), so updates reach the list this presenter
            // filled.
            FragmentUtils.applyInfo(items, optionsInfo, view);
        }
    }

    public void refresh() {
        // When the user is logged out, only requested is set.
        if (AccountManager.getInstance().isLoggedIn()) {
            RequestWrapper<OptionsOPTResult> resultLoader = this.resultLoader;
            resultLoader.subscribed = true;
            // Skips the call while the previous request has not completed.
            if (resultLoader.completed) {
                page = 1;
                final Observable<OptionsOPTResult> wrapRequest = resultLoader.wrapRequest(this.repository.getOpenOptions(null, null, page, pageSize), new OpenPositionsOrderLoginProvider(this));

                wrapRequest.as(bindToLifecycle())
                        .subscribe(new BasePresenterObserver<OptionsOPTResult>(viewModel, 101) {
                            @Override
                            public void onNext(OptionsOPTResult pageData) {
                                if (pageData != null && AppUtils.isListNotEmpty(pageData.getItems())) {
                                    OptionsOpenPositionsOrderPresenter.this.view.showItems(pageData.getItems(), false);
                                    // Cleared and refilled so items holds exactly the latest reply
                                    // instead of appending it to the older one.
                                    items.clear();
                                    items.addAll(pageData.getItems());
                                    // With pageSize 10000, a reply of 35 rows takes the else
                                    // branch, which turns loading on and calls setRefreshing. Only
                                    // a 10000-row reply advances page.
                                    if (OptionsOpenPositionsOrderPresenter.this.pageSize <= pageData.getItems().size()) {
                                        OptionsOpenPositionsOrderPresenter.this.page++;
                                        OptionsOpenPositionsOrderPresenter.this.view.setLoading(true);
                                    } else {
                                        OptionsOpenPositionsOrderPresenter.this.view.setLoading(true);
                                        OptionsOpenPositionsOrderPresenter.this.view.setRefreshing(true);

                                    }
                                    if (adapter != null) {
                                        adapter.subscribe(FragmentUtils.copyList(pageData.getItems()));
                                    }
                                } else {
                                    // Unsubscribes the previously held rows before items is
                                    // cleared; reversing the two steps would leave nothing to
                                    // unsubscribe.
                                    if (adapter != null) {
                                        adapter.unsubscribe(FragmentUtils.copyList(items));
                                    }
                                    items.clear();
                                    OptionsOpenPositionsOrderPresenter.this.view.showItems(null, false);
                                }
                            }
                        });
            }
        }
        // Records that refresh ran, whether or not a request was sent.
        this.requested = true;
    }

    public interface OptionsOpenPositionsOrderView extends ListLoadView, IndexCallback {
        // redraws the row at index after a live update
        void refreshItem(int index);

        List<OptionsOPTData> getItems();
    }
}
