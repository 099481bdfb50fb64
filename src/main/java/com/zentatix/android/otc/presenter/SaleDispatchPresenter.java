/*
 * Builds the shared state for one buy or sell page: a repository, the direction model every coin
 * page reads, and the fragment-scoped view model the coin list goes through.
 */
package com.zentatix.android.otc.presenter;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import app.launch.AppBootstrap;
import app.otc.api.OtcRepository;
import f.d.a.context.LifecycleContext;

/**
 * 买入/卖出页：一种交易方向下按币种分页。type 为 otc_sale_tabs 的下标（0 买入，1 卖出），
 * asset 为默认选中的币种。
 */
public class SaleDispatchPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    /** Direction, pay-by-amount or by-volume and the fiat currency shared by every coin page. */
    public SaleModelData saleModel;
    public SaleTransactionViewModel saleViewModel;
    /** The coin whose page is selected first; empty selects the first coin. */
    public String coinSymbol;

    /**
     * lc must be a Fragment, because the view model lookup casts it; any other LifecycleContext
     * fails with a ClassCastException.
     */
    public SaleDispatchPresenter(LifecycleContext lc, int type, String asset) {
        super(lc);
        repository = new OtcRepository();
        coinSymbol = asset;
        saleModel = new SaleModelData();
        // Only type 1 selects sell; 0 and every other value, such as 2 or -1, fall back to buy.
        saleModel.setDirection(type == 1 ? OTCOrderParams.DIRECTION_SELL : OTCOrderParams.DIRECTION_BUY);
        // The fragment observes the coin list on its own store, so the result is posted there.
        saleViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) lc).get(SaleTransactionViewModel.class);
    }
}
