/*
 * Loads filled orders for one symbol and pushes them into the hosting view. The view is the
 * lifecycle context passed to the constructor, cast to HistoryOrderView. loadHistory sends a
 * request only when an account is logged in and asks for pageSize items. The observer then shows
 * the items or an empty list, sets the list's loading and refreshing flags, and keeps the returned
 * page info.
 */
package com.zentatix.android.derivatives.alvedor.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.alvedor.data.MPPageInfo;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderResult;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import alvedor.network.AlveDorApiProvider;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.network.ApiPaths;

public class AlveDorHistoryOrderPresenter extends RxLifecyclePresenter {

    public int pageSize = 10;
    public AlveDorApiProvider api;
    public HistoryOrderView view;
    public String symbol;
    public MPPageInfo pageInfo;
    public boolean loading;

    public AlveDorHistoryOrderPresenter(LifecycleContext context,String symbol) {
        super(context);
        this.symbol = symbol;
        api = new AlveDorApiProvider();
        // The context is cast to HistoryOrderView, so a context that does not implement it fails
        // here with ClassCastException.
        view = (HistoryOrderView) context;
    }

    public void loadHistory() {

        if (AccountManager.getInstance().isLoggedIn()) {
            api.api.getFilledOrders(ApiPaths.host, symbol, pageSize)
                    .as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver<AlveDorOrderResult>(viewModel, 101) {

                        @Override
                        public void onNext(AlveDorOrderResult data) {

                            if (data != null && AppUtils.isNotEmpty(data.getItems())) {
                                view.showItems(data.getItems(), false);

                                // A missing page object, or one whose isPrevNull is true, also
                                // turns on the refreshing state; otherwise only the loading state
                                // is set.
                                if (data.getPage() == null || data.getPage().isPrevNull()) {
                                    view.setLoading(true);
                                    view.setRefreshing(true);
                                }else{
                                    view.setLoading(true);
                                }

                            } else {
                                view.showItems(null, false);
                            }

                            // A null response keeps the previous page info instead of clearing it.
                            pageInfo = data != null ? data.getPage() : pageInfo;

                        }
                    });
        }

        // Set as soon as the request is subscribed, before any response, and also when no account
        // is logged in and nothing was sent.
        loading = true;
    }

    public interface HistoryOrderView extends ListLoadView {


    }

}
