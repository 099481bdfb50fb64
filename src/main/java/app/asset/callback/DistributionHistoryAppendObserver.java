/*
 * Handles a further page of distribution history by appending its items, with true passed to
 * postListResult. A page with at least pageSize items advances pageNo for the next request. A
 * shorter page, an empty page or a null result marks the list as having no more.
 */
package app.asset.callback;

import com.zentatix.android.asset.data.DestributionHistoryResult;
import com.zentatix.android.asset.presenter.DestributionHistoryListPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 分布历史记录
 */
public class DistributionHistoryAppendObserver extends BasePresenterObserver {

    public final DestributionHistoryListPresenter presenter;

    public DistributionHistoryAppendObserver(DestributionHistoryListPresenter presenter, IViewModel model, int taskId) {
        super(model, taskId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        DestributionHistoryResult result = (DestributionHistoryResult) object;
        if (result != null && AppUtils.isListNotEmpty(result.getItems())) {
            presenter.listViewModel.postListResult(result.getItems(), true);
            // With pageSize 20, a page of 20 items bumps pageNo, while a page of 7 ends paging.
            if (presenter.pageSize <= result.getItems().size()) {
                presenter.listViewModel.postRefreshing(true);
                presenter.pageNo++;
            } else {
                presenter.listViewModel.postNoMore(true);
            }
        }else{
            presenter.listViewModel.postNoMore(true);
        }
    }
}
