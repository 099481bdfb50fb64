/*
 * Handles the first page of transfer history after a refresh. A null or empty page posts the empty
 * state and no-more. Otherwise rows are posted, and a full page moves pageNumber forward so paging
 * can continue. A short page posts no-more.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.data.TransferHistoryData;
import com.zentatix.android.derivatives.swap.presenter.TransferHistoryListPresenter;

public class TransferHistoryRefreshObserver extends BasePresenterObserver {

    public final TransferHistoryListPresenter presenter;

    public TransferHistoryRefreshObserver(TransferHistoryListPresenter presenter, IViewModel viewModel,
                                          int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }


    @Override
    public void onNext(Object object) {
        TransferHistoryData data = (TransferHistoryData) object;
        // An empty first page clears the old rows and shows the empty view, and ends load-more.
        if (data == null || !AppUtils.isListNotEmpty(data.getList())) {
            presenter.viewModel.postState(StateData.State.EMPTY, true);
            presenter.viewModel9.postNoMore(true);
        } else {
            // Passes false here, where TransferHistoryLoadMoreObserver passes true for later
            // pages.
            presenter.viewModel9.postListResult(data.getList(), false);
            // Example: with pageSize 20, 25 or 20 rows count as a full page, while 7 rows end
            // paging.
            if (presenter.pageSize <= data.getList().size()) {
                // pageNumber grows from the value it already holds, because this observer does not
                // reset it.
                presenter.pageNumber = presenter.pageNumber + 1;
                presenter.viewModel9.postRefreshing(true);
            } else {
                presenter.viewModel9.postNoMore(true);
            }
        }
    }
}
