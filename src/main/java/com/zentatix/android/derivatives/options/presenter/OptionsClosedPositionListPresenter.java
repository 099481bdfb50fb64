/*
 * Loads the first page of closed options positions for a logged-in account into a ListLoadView.
 * loadClosedPositions resets the page index, requests one page using the time and trade-type
 * filters, and ties the request to the presenter's lifecycle. The response then sets the view's
 * items and its load-more or refresh state.
 */
package com.zentatix.android.derivatives.options.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.data.OptionsCPTResult;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.account.manager.AccountManager;
import app.options.data.OptionsRepository;
import f.d.a.context.LifecycleContext;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.common.util.AppUtils;

public class OptionsClosedPositionListPresenter extends RxLifecyclePresenter {
    /**
     * The lifecycle context doubles as the view; the cast throws ClassCastException if it does not
     * implement View2.
     */
    public View2 view;
    public boolean loading;
    /**
     * A response with at least this many items is taken to mean more pages follow.
     */
    public int pageSize = 20;
    /**
     * The page index starts at 1 and is reset to 1 on every load.
     */
    public int pageIndex = 1;
    public OrderFilterParams filterParams;
    public OptionsRepository dataModel;

    public OptionsClosedPositionListPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        this.view = (View2) lifecycleContext;
        // Supplies the time and trade-type values sent with each request.
        filterParams = new OrderFilterParams(2);
        dataModel = new OptionsRepository();
    }

    public void loadClosedPositions() {
        if (AccountManager.getInstance().isLoggedIn()) {
            // Each call starts again from the first page, whatever pages were loaded before.
            pageIndex = 1;
            dataModel.getClosedPositions(
                filterParams.getTime(), filterParams.getTradeType(),
                pageIndex, pageSize)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<OptionsCPTResult>(viewModel, 101) {
                    @Override
                    public void onNext(OptionsCPTResult result) {
                        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
                            view.showItems(result.getItems(), false);
                            // With pageSize 20, a full page of 20 items advances pageIndex to 2
                            // and enables loading more; 15 items call setRefreshing(true) instead.
                            if (pageSize <= result.getItems().size()) {
                                pageIndex += 1;
                                view.setLoading(true);
                            } else {
                                view.setRefreshing(true);
                            }
                        } else {
                            // A null or empty result clears the list and turns off loading more.
                            view.setLoading(false);
                            view.showItems(null, false);
                        }
                    }
                });
        }
        // This is set even when the user is not logged in, and before the response arrives.
        loading = true;
    }

    public interface View2 extends ListLoadView {

    }
}
