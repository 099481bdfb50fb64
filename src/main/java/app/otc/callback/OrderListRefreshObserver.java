/*
 * Handles the first page of a refreshed order list. A non-empty result is posted with the false
 * flag, and the page counter and no-more flag follow the same full-page rule as the load-more
 * callback. An empty or null result posts the EMPTY state and then no-more.
 */
package app.otc.callback;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import app.common.util.AppUtils;

public class OrderListRefreshObserver extends BasePresenterObserver {

    public final OTCOrderListPresenter presenter;

    public OrderListRefreshObserver(OTCOrderListPresenter presenter, IViewModel viewModel, int loadState) {
        super(viewModel, loadState);
        this.presenter = presenter;
    }


    @Override
    public void onNext(Object data) {
        OTCOrderListResult result = (OTCOrderListResult) data;
        if (null != result && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.listViewModel.postListResult(result.getItems(), false);
            // A page at least pageSize long means another page may exist; for example, with
            // pageSize 10, a page of 10 items advances pageNumber, while 7 items end loading.
            if (presenter.pageSize <= result.getItems().size()) {
                presenter.pageNumber++;
                presenter.listViewModel.postNoMore(false);
            } else {
                presenter.listViewModel.postNoMore(true);
            }
        } else {
            // An empty refresh clears the old rows, shows the empty view and marks load-end.
            presenter.viewModel.postState(StateData.State.EMPTY, true);
            presenter.listViewModel.postNoMore(true);
        }

    }
}
