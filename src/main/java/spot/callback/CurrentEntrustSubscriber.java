/*
 * Handles the first page of current orders. Non-empty items replace the entrust list and
 * refreshing is posted. No-more is also posted when the page is missing or isPrevNull holds. An
 * empty or null result posts refreshing false and an EMPTY state instead.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.presenter.CurrentEntrustListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 当前委托列表订阅者
 */
public class CurrentEntrustSubscriber extends BasePresenterObserver<TradingOrderResult> {
    public final CurrentEntrustListPresenter presenter;

    public CurrentEntrustSubscriber(CurrentEntrustListPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TradingOrderResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // The false flag replaces the list, unlike the load-more subscriber.
            presenter.entrustViewModel.postListResult(result.getItems(), false);
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                // On a last page, refreshing true is posted before no-more; the order of the two
                // posts is kept as is.
                presenter.entrustViewModel.postRefreshing(true);
                presenter.entrustViewModel.postNoMore(true);
            } else {
                presenter.entrustViewModel.postRefreshing(true);
            }
        } else {
            // No-more is not posted for an empty first page; only refreshing false and the EMPTY
            // state.
            presenter.entrustViewModel.postRefreshing(false);
            // The base view model may be absent, in which case only the entrust view model is
            // told.
            if (presenter.viewModel != null) {
                presenter.viewModel.postState(StateData.State.EMPTY, true);
            }
        }
        // Keeps the old pageInfo on a null result and otherwise replaces it, even with a null
        // page.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;

    }
}
