/*
 * Handles history deal records, paged by the server's page info rather than by item count.
 * Non-empty results are shown. Then refreshing or loading more is chosen from the returned page,
 * and that page info is kept on the presenter.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.data.OptionsHistoryDealRecordsResult;
import com.zentatix.android.derivatives.options.presenter.OptionsHistoryDealListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * File descripition: OptionsHistoryDealListPresenter
 */
public class OptionsHistoryDealObserver extends BasePresenterObserver {
    
    public final OptionsHistoryDealListPresenter presenter;
    
    public OptionsHistoryDealObserver(OptionsHistoryDealListPresenter p, IViewModel callback, int requestCode) {
        super(callback, requestCode);
        this.presenter = p;
    }
    
    @Override
    public void onNext(Object o) {
        OptionsHistoryDealRecordsResult result = (OptionsHistoryDealRecordsResult) o;
        
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.view.showItems(result.getItems(), true);
            
            // A missing page object, or one whose previous link is null, ends paging with
            // refreshing; otherwise loading more is enabled.
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                presenter.view.setRefreshing(true);
            } else {
                presenter.view.setLoading(true);
            }
            
        } else {
            presenter.view.setRefreshing(true);
        }
        
        // A null result keeps the previous page info instead of clearing it.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
