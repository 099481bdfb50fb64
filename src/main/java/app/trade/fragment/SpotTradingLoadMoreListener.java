/*
 * When a reload is requested, fetches the previous page of pending orders by following the page's
 * prev link, then feeds the result to the presenter through a TradingOrderObserver.
 */
package app.trade.fragment;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.spot.fragment.SpotTradingFragment;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.account.manager.AccountManager;
import app.trade.api.TradingOrderRepository;
import spot.callback.TradingOrderObserver;
import app.ui.callback.Reloadable;
import app.network.ApiPaths;

public final class SpotTradingLoadMoreListener implements Reloadable {

    public final SpotTradingFragment fragment;

    public SpotTradingLoadMoreListener(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void reload() {
        SpotTradingPresenter presenter = this.fragment.presenter;
        // The reload does nothing for a logged-out user, when no page record exists, or when the
        // page reports its prev link as null.
        if (AccountManager.getInstance().isLoggedIn()) {
            PageInfo pageInfo = presenter.page;
            // Load the previous page only when one exists
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                TradingOrderRepository repository = presenter.tradeRepository;
                String prev = presenter.page.getPrev();
                // The prev link goes through ApiPaths.buildUrl before the @Url request; the value
                // 100 is passed to the observer as given.
                repository.api.fetchPendingOrdersByUrl(ApiPaths.buildUrl(prev))
                        .subscribe(new TradingOrderObserver(presenter, presenter.viewModel, 100));
            }
        }
    }
}
