/*
 * Handles the first page of historical orders. Non-empty items replace the list view model's data,
 * followed by no-more when the page is missing or isPrevNull holds, or refreshing otherwise. An
 * empty or null result posts refreshing false and an EMPTY state when a base view model exists.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.presenter.HistoryEntrustListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 历史委托列表订阅者（首次加载）
 */
public class HistoryEntrustSubscriber extends BasePresenterObserver<TradingOrderResult> {
    public final HistoryEntrustListPresenter presenter;

    public HistoryEntrustSubscriber(HistoryEntrustListPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TradingOrderResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // The false flag replaces the list instead of appending.
            presenter.listViewModel.postListResult(result.getItems(), false);
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                // A single-page result posts no-more only, so load-more is stopped at once.
                presenter.listViewModel.postNoMore(true);
            } else {
                presenter.listViewModel.postRefreshing(true);
            }
        } else {
            // Refreshing false is posted for an empty first page; no-more is not.
            presenter.listViewModel.postRefreshing(false);
            // The EMPTY post needs the base view model; without it only the list view model is
            // told.
            if (presenter.viewModel != null) {
                presenter.viewModel.postState(StateData.State.EMPTY, true);
            }
        }
        // Same pageInfo rule as the load-more path: unchanged on null, otherwise replaced.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;

    }
}
