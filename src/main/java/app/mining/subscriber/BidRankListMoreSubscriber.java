/*
 * Handles a load-more page of the bid rank list. It posts the items with the load-more flag true
 * through the mining view model, then updates the presenter's page and the no-more state.
 */
package app.mining.subscriber;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.data.BidRankResult;
import com.zentatix.android.mining.presenter.BidRankListPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 竞拍排行列表加载更多订阅器
 */
public class BidRankListMoreSubscriber extends BasePresenterObserver {

    public final BidRankListPresenter presenter;

    public BidRankListMoreSubscriber(BidRankListPresenter presenter, IViewModel owner, int what) {
        super(owner, what);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        BidRankResult rankResult = (BidRankResult) data;
        if (rankResult != null && AppUtils.isListNotEmpty(rankResult.getItems())) {
            //post load more result
            presenter.miningViewModel.postListResult(rankResult.getItems(), true);
            // A full page means more may follow. With pageSize 20, getting 20 items posts
            // refreshing and advances page; getting 15 posts no-more and leaves page as it is.
            if (presenter.pageSize <= rankResult.getItems().size()) {
                presenter.miningViewModel.postRefreshing(true);
                presenter.page++;
            } else {
                presenter.miningViewModel.postNoMore(true);
            }
        } else {
            //load more no more data
            presenter.miningViewModel.postNoMore(true);
        }
    }
}
