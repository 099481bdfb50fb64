/*
 * Applies one page of history orders to the presenter's view and records the page cursor that the
 * presenter uses for the next request.
 */
package app.alvedor.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderResult;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorHistoryOrderPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class HistoryOrderObserver extends BasePresenterObserver {
    public final AlveDorHistoryOrderPresenter presenter;

    public HistoryOrderObserver(AlveDorHistoryOrderPresenter presenter, IViewModel viewModel, int loadMode) {
        super(viewModel, loadMode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        AlveDorOrderResult result = (AlveDorOrderResult) response;
        // A null result or empty items skips showItems and only calls setRefreshing(true).
        if (result != null && AppUtils.isNotEmpty(result.getItems())) {
            presenter.view.showItems(result.getItems(), true);
            // A missing page, or one whose previous marker is null, is handled as a first page and
            // ends a refresh; otherwise it ends a load-more.
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                presenter.view.setRefreshing(true);
            } else {
                presenter.view.setLoading(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }
        // A null result keeps the previous pageInfo; a non-null result replaces it, even when its
        // page is null.
        presenter.pageInfo = result == null ? presenter.pageInfo : result.getPage();
    }
}
