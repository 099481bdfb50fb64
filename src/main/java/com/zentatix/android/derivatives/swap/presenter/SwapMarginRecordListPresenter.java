/*
 * Loads the logged-in user's swap margin records into the hosting ListLoadView. fetchMarginRecords
 * calls getMargin with the host and pageSize within the presenter lifecycle. Unlike the other swap
 * lists, it shows the items without any volume conversion or filter. The response's page is kept
 * in page.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapMarginResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;

/**
 * 合约的保证金记录
 */
public class SwapMarginRecordListPresenter extends RxLifecyclePresenter {
    
    public PageInfo page;
    public int pageSize = 20;
    public SwapApiClient model = new SwapApiClient(false);
    public ListLoadView view;
    
    public boolean requested;
    
    public SwapMarginRecordListPresenter(LifecycleContext context) {
        super(context);
        // The context must implement ListLoadView, or this cast throws.
        view = (ListLoadView) context;
    }
    
    public void fetchMarginRecords() {
        // Logged-out calls send nothing, but requested is still set to true.
        if (AccountManager.getInstance().isLoggedIn()) {
            model.service
                    .getMargin(model.getHost(), pageSize)
                    .as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver(viewModel, 101) {
                        @Override
                        public void onNext(Object o) {
                            SwapMarginResult res = (SwapMarginResult) o;
                            // For a null or item-less response, loading is turned off and the view
                            // gets null items.
                            if ((res != null) && (AppUtils.isListNotEmpty(res.getItems()))) {
                                view.showItems(res.getItems(), false);
                                // Every non-empty response turns loading on; refreshing is also
                                // turned on when the page is missing or has no previous link.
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
                            // A null response keeps the previous page; any other response replaces
                            // it.
                            page = res != null ? res.getPage() : page;
                        }
                    });
        }
        requested = true;
    }
    
}
