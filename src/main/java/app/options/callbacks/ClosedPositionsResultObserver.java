/*
 * Handles one page of closed-position results for its presenter's list. Non-empty items are shown.
 * A full page then advances pageIndex and enables loading more, while a short page sets refreshing
 * instead.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.data.OptionsCPTResult;
import com.zentatix.android.derivatives.options.presenter.OptionsClosedPositionListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * File descripition: OptionsClosedPositionListPresenter
 */
public class ClosedPositionsResultObserver extends BasePresenterObserver {
    
    public final OptionsClosedPositionListPresenter presenter;
    
    public ClosedPositionsResultObserver(OptionsClosedPositionListPresenter p, IViewModel callback, int requestCode) {
        super(callback, requestCode);
        this.presenter = p;
    }
    
    @Override
    public void onNext(Object o) {
        OptionsCPTResult result = (OptionsCPTResult) o;
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.view.showItems(result.getItems(), true);
            
            // Example: with pageSize 20, twenty items advance to the next page, while fifteen are
            // treated as the last page.
            if (presenter.pageSize <= result.getItems().size()) {
                presenter.pageIndex++;
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
            
        } else {
            // A null result or an empty item list takes the same path as a short page.
            presenter.view.setRefreshing(true);
        }
        
    }
}
