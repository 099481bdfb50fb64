/*
 * Observer for a history record load whose items are posted with postListResult's second argument
 * false. A non-empty result goes to listViewModel and is followed by either a refresh or a no-more
 * signal. An empty or null result posts EMPTY to the view model instead.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.AssetRecordResult;
import com.zentatix.android.asset.presenter.HistoryRecordListPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class RecordLoadObserver extends BasePresenterObserver {

    public final HistoryRecordListPresenter presenter;

    public RecordLoadObserver(HistoryRecordListPresenter presenter, IViewModel viewModel, int state) {
        super(viewModel, state);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AssetRecordResult result = (AssetRecordResult) data;
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.listViewModel.postListResult(result.getItems(), false);
            // When the page is present and isPrevNull is false, postRefreshing(true) is sent. When
            // the page is missing or isPrevNull is true, postNoMore(true) is sent.
            if (result.getPage() != null && !result.getPage().isPrevNull()) {
                presenter.listViewModel.postRefreshing(true);
            } else {
                //没有更多
                presenter.listViewModel.postNoMore(true);
            }
        } else {
            IViewModel viewModel = presenter.viewModel;
            if (viewModel != null) {
                viewModel.postState(StateData.State.EMPTY, Boolean.TRUE);
            }
        }
        // pageInfo is replaced for any non-null result, even one with no items, and a null page is
        // stored as well. A null result keeps the earlier pageInfo.
        presenter.pageInfo = result != null ? result.getPage() : presenter.pageInfo;
    }
}
