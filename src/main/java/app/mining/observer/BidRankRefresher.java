/*
 * Reloads the bid ranking by re-requesting the latest bids for the presenter's current session,
 * page index and page size. The response goes to a BidRankListMoreSubscriber tied to the presenter
 * and its view model.
 */
package app.mining.observer;

import f.d.a.q.api.MiningApiHolder;
import app.mining.subscriber.BidRankListMoreSubscriber;
import app.network.ApiPaths;
import app.ui.callback.Reloadable;

import com.zentatix.android.mining.dialog.BidRankDialog;
import com.zentatix.android.mining.presenter.BidRankListPresenter;

public final class BidRankRefresher implements Reloadable {
    public final BidRankDialog dialog;

    public BidRankRefresher(BidRankDialog bidRankDialog) {
        this.dialog = bidRankDialog;
    }

    @Override
    public final void reload() {
        BidRankListPresenter presenter = this.dialog.presenter;
        MiningApiHolder apiHolder = presenter.repository;
        String sessionId = presenter.sessionId;
        int pageIndex = presenter.page;
        int pageSize = presenter.pageSize;
        // The page values are read when reload runs, so whatever the presenter holds at that
        // moment is fetched. The request passes through presenter.autoDispose() before
        // subscribing, and 2 is handed to the subscriber as its code.
        apiHolder.api.getLatestBids(ApiPaths.HOST, sessionId, pageIndex, pageSize).as(presenter.autoDispose())
                .subscribe(new BidRankListMoreSubscriber(presenter, presenter.viewModel, 2));
    }
}
