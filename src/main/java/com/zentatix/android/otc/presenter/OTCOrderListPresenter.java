/*
 * Holds the state for a paged order list. It builds an OtcRepository and gets a ListViewModel and
 * an OTCOrderInfoViewModel from the same lifecycle owner. It keeps the page number, the page size
 * and an OTCOrderFilterParams for filtering. No request is made here.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.otc.data.OTCOrderFilterParams;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import f.d.a.context.LifecycleContext;
import app.otc.api.OtcRepository;
import app.core.base.vm.ViewModelUtils;

public class OTCOrderListPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public ListViewModel listViewModel;
    public OTCOrderInfoViewModel orderInfoViewModel;

    /**
     * Paging starts at page 1 with 10 items per page.
     */
    public int pageNumber = 1;
    public int pageSize = 10;

    public OTCOrderListPresenter(LifecycleContext lc) {
        super(lc);
        repository = new OtcRepository();
        listViewModel =
                ViewModelUtils.viewModelProviderForOwner(lc).get(ListViewModel.class);
        orderInfoViewModel =
                ViewModelUtils.viewModelProviderForOwner(lc).get(OTCOrderInfoViewModel.class);
    }

    public OTCOrderFilterParams filterParams = new OTCOrderFilterParams();
}
