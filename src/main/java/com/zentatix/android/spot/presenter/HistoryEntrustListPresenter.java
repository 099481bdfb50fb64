/*
 * Holds the state for the spot entrust history list: filter parameters, a paging marker starting
 * at "first" with 20 items per page, the order repository and a ListViewModel taken from the
 * provider scoped to the presenter's fragment.
 */
package com.zentatix.android.spot.presenter;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.spot.data.OrderFilterParams;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.trade.api.TradingOrderRepository;

public class HistoryEntrustListPresenter extends RxLifecyclePresenter {

    public OrderFilterParams filterParams = new OrderFilterParams();

    public String pageMarker = "first";
    public int pageSize = 20;
    public PageInfo pageInfo;

    public TradingOrderRepository repository = new TradingOrderRepository();


    public ListViewModel listViewModel;

    public HistoryEntrustListPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        // Requires the lifecycle context to be a Fragment, because it is cast to one.
        listViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) lifecycleContext).get(ListViewModel.class);
    }
}
