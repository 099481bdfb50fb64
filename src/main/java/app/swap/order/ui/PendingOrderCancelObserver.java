/*
 * Handles a successful cancel of a pending swap order. It shows the cancel-success toast and
 * resubscribes swap orders using the presenter's parent-trading-ready flag. Errors go to the base
 * observer unchanged, and the String result is not read.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;

import io.reactivex.annotations.NonNull;

public class PendingOrderCancelObserver extends BasePresenterObserver<String> {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderCancelObserver(SwapPendingOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull String integer) {
        AppUtils.showToastRes(R.string.swap_cancel_order_success);
        SubscriptionManager.getInstance().resubscribeSwapOrders(presenter.isParentTradingReady());
    }
}
