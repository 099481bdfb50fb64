/*
 * Handles a load-more page of current orders. Non-empty items are appended to the entrust view
 * model. A missing page, or one where isPrevNull holds, then posts no-more, otherwise refreshing
 * is posted. An empty or null result posts no-more.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.data.TradingOrderResult;
import com.zentatix.android.spot.presenter.CurrentEntrustListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 当前委托加载更多订阅者
 */
public class CurrentEntrustMoreSubscriber extends BasePresenterObserver<TradingOrderResult> {
    public final CurrentEntrustListPresenter presenter;

    public CurrentEntrustMoreSubscriber(CurrentEntrustListPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TradingOrderResult result) {
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // The true flag appends to the existing list rather than replacing it.
            presenter.entrustViewModel.postListResult(result.getItems(), true);
            // Either a null page or isPrevNull ends paging; e.g. a page with items and isPrevNull
            // true appends them and posts no-more.
            if (result.getPage() == null || result.getPage().isPrevNull()) {
                presenter.entrustViewModel.postNoMore(true);
            } else {
                presenter.entrustViewModel.postRefreshing(true);
            }
        } else {
            presenter.entrustViewModel.postNoMore(true);
        }
        // A null result keeps the previous pageInfo; a non-null result overwrites it even when its
        // page is null.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
