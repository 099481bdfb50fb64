/*
 * Handles the first page of the bid rank list. It posts the items with the load-more flag false
 * and updates the presenter's page and the no-more state.
 */
package app.mining.subscriber;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.data.BidRankResult;
import com.zentatix.android.mining.presenter.BidRankListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 竞拍排行列表订阅器
 */
public class BidRankListSubscriber extends BasePresenterObserver {

    public final BidRankListPresenter presenter;

    public BidRankListSubscriber(BidRankListPresenter presenter, IViewModel owner, int what) {
        super(owner, what);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        BidRankResult rankResult = (BidRankResult) data;
        // A null result or an empty item list posts a null list and does not post no-more.
        if (rankResult != null && AppUtils.isListNotEmpty(rankResult.getItems())) {
            //post result
            presenter.miningViewModel.postListResult(rankResult.getItems(), false);
            // The page rule is the same as for load-more. With pageSize 20, getting 20 items posts
            // refreshing and increments page; getting 12 posts no-more.
            if (presenter.pageSize <= rankResult.getItems().size()) {
                presenter.miningViewModel.postRefreshing(true);
                presenter.page++;
            } else {
                presenter.miningViewModel.postNoMore(true);
            }
        } else {
            //refresh no data
            presenter.miningViewModel.postListResult(null, false);
        }
    }
}
