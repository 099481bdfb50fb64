/*
 * Handles one page of open positions. It shows the items, then advances page and enables loading
 * more when the page is full, or sets refreshing otherwise. It then subscribes the presenter's
 * adapter to live updates for the symbols of the received items.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;
import com.zentatix.android.derivatives.options.presenter.OptionsOpenPositionListPresenter;

import java.util.List;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

/**
 * File descripition: OptionsOpenPositionListPresenter
 */
public class OpenPositionsObserver extends BasePresenterObserver {
    
    public final OptionsOpenPositionListPresenter presenter;
    
    public OpenPositionsObserver(OptionsOpenPositionListPresenter p, IViewModel callback, int requestCode) {
        super(callback, requestCode);
        this.presenter = p;
    }
    
    @Override
    public void onNext(Object o) {
        OptionsOPTResult optResult = (OptionsOPTResult) o;
        
        if (optResult != null && AppUtils.isListNotEmpty(optResult.getItems())) {
            presenter.view.showItems(optResult.getItems(), true);
    
            // Example: with pageSize 10, ten items move to the next page, while nine mark the last
            // one.
            if (presenter.pageSize <= optResult.getItems().size()) {
                presenter.page++;
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
            
            List<OptionsOPTData> items = optResult.getItems();
            // A subscription is made only after a non-empty page and only when the adapter exists;
            // each page subscribes its own symbols.
            OptionsSubscriptionManager subscriptionManager = presenter.adapter;
            if (subscriptionManager != null) {
                subscriptionManager.subscribe(FragmentUtils.fetchSymbols(items));
            }
            
        } else {
            // A null or empty result makes no subscription.
            presenter.view.setRefreshing(true);
        }
        
    }
}
