/*
 * Handles a load-more page of historical orders. Non-empty items are appended to the list view
 * model. No-more is posted if the page is missing or isPrevNull holds, otherwise refreshing. An
 * empty or null result posts no-more alone.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.presenter.HistoryEntrustListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 历史委托列表订阅者（加载更多）
 */
public class HistoryEntrustMoreSubscriber extends BasePresenterObserver<TradingOrderResult> {
    public final HistoryEntrustListPresenter presenter;

    public HistoryEntrustMoreSubscriber(HistoryEntrustListPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TradingOrderResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // Appended with the true flag, so earlier pages remain on screen.
            presenter.listViewModel.postListResult(result.getItems(), true);
            // A null page is treated the same as isPrevNull and ends paging.
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                presenter.listViewModel.postNoMore(true);
            } else {
                presenter.listViewModel.postRefreshing(true);
            }
        } else {
            // No EMPTY state here: an empty extra page only stops further loading.
            presenter.listViewModel.postNoMore(true);
        }
        // A null result keeps the previous pageInfo; a non-null one replaces it even with a null
        // page.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
