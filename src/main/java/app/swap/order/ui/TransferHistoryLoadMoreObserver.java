/*
 * Handles a load-more page of transfer history. Rows are posted to the list view model. A page
 * with at least pageSize rows moves pageNumber forward and keeps paging. A shorter or empty page
 * posts no-more.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.swap.data.TransferHistoryData;
import com.zentatix.android.derivatives.swap.presenter.TransferHistoryListPresenter;

public class TransferHistoryLoadMoreObserver extends BasePresenterObserver {

    public final TransferHistoryListPresenter presenter;

    public TransferHistoryLoadMoreObserver(TransferHistoryListPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        TransferHistoryData data = (TransferHistoryData) object;
        if (data != null && AppUtils.isListNotEmpty(data.getList())) {
            // Passes true here, where TransferHistoryRefreshObserver passes false for the first
            // page.
            presenter.viewModel9.postListResult(data.getList(), true);
            // Example: with pageSize 20, a page of 20 rows moves to the next page, while 13 rows
            // posts no-more. A page longer than pageSize also counts as full.
            if (presenter.pageSize <= data.getList().size()) {
                presenter.pageNumber += 1;
                presenter.viewModel9.postRefreshing(true);
            } else {
                presenter.viewModel9.postNoMore(true);
            }
        } else {
            presenter.viewModel9.postNoMore(true);
        }
    }
}
