/*
 * Loads a logged-in account's options trade history into a ListLoadView. loadHistoryDeals builds a
 * query from the fixed market name, the date and trade-type filters and the page size, and calls
 * the matches endpoint through the repository's api2 client, bound to the presenter's lifecycle.
 * The response sets the items and chooses between load-more and refresh from the returned page
 * info. That page info is kept in pageInfo.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.options.data.OptionsHistoryDealRecordsResult;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.account.manager.AccountManager;
import app.options.data.OptionsRepository;
import f.d.a.context.LifecycleContext;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.list.ListLoadView;
import app.common.util.AppUtils;
import app.network.ApiPaths;

import java.util.HashMap;

public class OptionsHistoryDealListPresenter extends RxLifecyclePresenter {
    public View2 view;
    public boolean loading;
    public int pageSize = 20;
    /**
     * The page info from the latest response; it keeps its old value when the response is null.
     */
    public PageInfo pageInfo;
    public OrderFilterParams filterParams;
    public OptionsRepository dataModel;

    public OptionsHistoryDealListPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        this.view = (View2) lifecycleContext;
        // Supplies the date and trade-type values sent as date_type and trade_type.
        filterParams = new OrderFilterParams(1);
        dataModel = new OptionsRepository();
    }

    /**
     * The request carries only page_size and no page cursor or index, so each call reads the first
     * page.
     */
    public void loadHistoryDeals() {
        if (AccountManager.getInstance().isLoggedIn()) {
            String market = "options";
            String time = filterParams.getTime();
            String tradeType = filterParams.getTradeType();
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(market)) {
                params.put("market", market);
            }
            // Empty filters leave their key out entirely; for example, a set time with an empty
            // trade type sends market, date_type and page_size.
            if (!TextUtils.isEmpty(time)) {
                params.put("date_type", time);
            }
            if (!TextUtils.isEmpty(tradeType)) {
                params.put("trade_type", tradeType);
            }
            // String concatenation turns the int into text; with the default this sends "20".
            params.put("page_size", "" + pageSize);
            dataModel.api2.getMatches(ApiPaths.host, params)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<OptionsHistoryDealRecordsResult>(viewModel, 101) {
                    @Override
                    public void onNext(OptionsHistoryDealRecordsResult result) {
                        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
                            view.showItems(result.getItems(), false);
                            // When page info is present and isPrevNull is false, loading more is
                            // enabled; when page info is missing or isPrevNull is true, only
                            // refresh is set.
                            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                                view.setLoading(true);
                            } else {
                                view.setRefreshing(true);
                            }
                        } else {
                            view.setLoading(false);
                            view.showItems(null, false);
                        }
                        // A non-null result with no page info sets pageInfo to null.
                        pageInfo = result != null ? result.getPage() : pageInfo;
                    }
                });
        }
        // This is set even when the user is not logged in, and before the response arrives.
        loading = true;
    }

    public interface View2 extends ListLoadView {

    }
}
