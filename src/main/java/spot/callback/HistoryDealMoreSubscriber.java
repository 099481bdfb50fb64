/*
 * Handles a load-more page of trade history. Non-empty items are appended to the list view model.
 * No-more follows when the page is missing or isPrevNull holds, and refreshing otherwise. An empty
 * or null result only posts no-more.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.data.TradeRecordResult;
import com.zentatix.android.spot.presenter.HistoryDealListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 历史成交列表订阅者（加载更多）
 */
public class HistoryDealMoreSubscriber extends BasePresenterObserver<TradeRecordResult> {
    public final HistoryDealListPresenter presenter;

    public HistoryDealMoreSubscriber(HistoryDealListPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TradeRecordResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // The true flag appends to what is already shown.
            presenter.listViewModel.postListResult(result.getItems(), true);
            // For example, a page of items with isPrevNull true is appended and then marks the
            // end.
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                presenter.listViewModel.postNoMore(true);
            } else {
                presenter.listViewModel.postRefreshing(true);
            }
        } else {
            // An empty extra page simply ends paging; no EMPTY state is posted, so earlier rows
            // stay.
            presenter.listViewModel.postNoMore(true);
        }
        // Only a non-null result replaces pageInfo, and its page may itself be null.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
