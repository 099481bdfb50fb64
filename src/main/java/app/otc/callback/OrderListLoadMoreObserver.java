/*
 * Appends the next page of orders to the list view model and decides whether more pages exist. A
 * full page advances the presenter's page number and keeps loading open; a short or empty page
 * closes it.
 */
package app.otc.callback;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import app.common.util.AppUtils;

public class OrderListLoadMoreObserver extends BasePresenterObserver {

    public final OTCOrderListPresenter presenter;

    public OrderListLoadMoreObserver(OTCOrderListPresenter presenter, IViewModel viewModel, int loadState) {
        super(viewModel, loadState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        OTCOrderListResult result = (OTCOrderListResult) data;
        if (null != result && AppUtils.isListNotEmpty(result.getItems())) {
            // The flag here is true, where the refresh callback passes false for its first page.
            presenter.listViewModel.postListResult(result.getItems(), true);
            // With pageSize 20, a page of 20 items moves pageNumber from 2 to 3; a page of 12
            // leaves it at 2 and posts no-more.
            if (presenter.pageSize <= result.getItems().size()) {
                presenter.pageNumber++;
                presenter.listViewModel.postNoMore(false);
            } else {
                presenter.listViewModel.postNoMore(true);
            }
        } else {
            // An empty next page ends loading and keeps the orders already shown on the screen.
            presenter.listViewModel.postNoMore(true);
        }
    }
}
