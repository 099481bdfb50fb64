/*
 * Initializes the open-orders side. An available fragment refreshes open positions. Otherwise a
 * logged-in user gets the open-order count from the server, and a logged-out user sees zero.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import app.swap.api.SwapApiClient;
import app.swap.order.ui.OpenOrdersCountConsumer;

import java.util.function.Consumer;

public final class OrderInitConsumer implements Consumer {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void accept(Object p) {
        SwapOpenPositionsOrderPresenter presenter = (SwapOpenPositionsOrderPresenter) p;
        // Only when the fragment isn't available does the code fall back to fetching just the
        // count.
        if (FragmentUtils.isFragmentAvailable(fragment)) {
            presenter.refreshOpenPositions();
        } else {
            if (UserService.getInstance().isLogin()) {
                SwapApiClient apiClient = presenter.positionRepository;
                // The count request is bound to the presenter's lifecycle, and
                // OpenOrdersCountConsumer receives its result.
                apiClient.service.getOpsCount(apiClient.getHost()).as(presenter.bindToLifecycle()).subscribe(new OpenOrdersCountConsumer(presenter));
            } else {
                // No request is made without a login; the count is set to 0 directly.
                presenter.showOpenCount(0);
            }
        }
    }

    public OrderInitConsumer(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
