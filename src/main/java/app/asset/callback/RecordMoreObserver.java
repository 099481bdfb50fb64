/*
 * Observer for loading further history records. It follows the first load's flow, but items are
 * posted with postListResult's second argument true. An empty or null result signals no more
 * instead of posting the EMPTY state, so records already shown stay visible.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.AssetRecordResult;
import com.zentatix.android.asset.presenter.HistoryRecordListPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class RecordMoreObserver extends BasePresenterObserver {

    public final HistoryRecordListPresenter presenter;

    public RecordMoreObserver(HistoryRecordListPresenter presenter, IViewModel viewModel, int state) {
        super(viewModel, state);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetRecordResult result = (AssetRecordResult) data;
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            // The true argument here, against false in RecordLoadObserver, is the only difference
            // in how items are posted.
            presenter.listViewModel.postListResult(result.getItems(), true);
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.listViewModel.postRefreshing(true);
            } else {
                //没有更多
                presenter.listViewModel.postNoMore(true);
            }
        } else {
            presenter.listViewModel.postNoMore(true);
        }
        // A null result leaves pageInfo as it was; a non-null one replaces it with its page, even
        // when that page is null.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
