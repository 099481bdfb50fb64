/*
 * Handles the first page of distribution history. Paging follows the append observer: a page of at
 * least pageSize items keeps refreshing on and advances pageNo, and a shorter page sets no-more.
 * This observer passes false instead of true to postListResult. An empty or null first page shows
 * the empty state instead of a no-more flag.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.DestributionHistoryResult;
import com.zentatix.android.asset.presenter.DestributionHistoryListPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 分布历史记录
 */
public class DistributionHistoryPageObserver extends BasePresenterObserver {

    public final DestributionHistoryListPresenter presenter;

    public DistributionHistoryPageObserver(DestributionHistoryListPresenter presenter, IViewModel model, int taskId) {
        super(model, taskId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        DestributionHistoryResult result = (DestributionHistoryResult) object;
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.listViewModel.postListResult(result.getItems(), false);
            if (presenter.pageSize <= result.getItems().size()) {
                presenter.listViewModel.postRefreshing(true);
                presenter.pageNo++;
            } else {
                presenter.listViewModel.postNoMore(true);
            }
        }else{
            // The presenter's viewModel may be absent; in that case the empty state is skipped
            // rather than failing.
            if(presenter.viewModel != null) {
                presenter.viewModel.postState(StateData.State.EMPTY, true);
            }
        }
    }
}
