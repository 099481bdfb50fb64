/*
 * Puts a page of historical deals into the list view. Volumes are converted through the presenter
 * before the items are shown. The page cursor chooses between loading and refreshing state, and
 * the presenter's page is updated afterwards.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapHistoryDealRecordResult;
import com.zentatix.android.derivatives.swap.presenter.SwapHistoryDealListPresenter;

public class HistoryDealListObserver extends BasePresenterObserver {
    public final SwapHistoryDealListPresenter presenter;

    public HistoryDealListObserver(SwapHistoryDealListPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SwapHistoryDealRecordResult result = (SwapHistoryDealRecordResult) object;
        // Null results and empty item lists skip conversion and display, and only set the view
        // refreshing.
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            SwapHistoryDealListPresenter.convertVolumes(presenter, result.getItems());
            presenter.view.showItems(result.getItems(), true);

            // Loading state needs both a page object and isPrevNull being false. Otherwise the
            // view is set refreshing.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        } else {
            presenter.view.setRefreshing(true);
        }
        // A null result keeps the previous page. A non-null result with a null page clears it to
        // null.
        presenter.page = result != null ? result.getPage() : presenter.page;
    }
}
