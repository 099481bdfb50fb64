/*
 * Observes an order cancellation from the open-positions order screen. On success it toasts and
 * resubscribes swap positions using the presenter's parent-trading-ready flag. On error the base
 * class shows the message, and error code 11010183 also makes the presenter refresh open
 * positions.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import io.reactivex.annotations.NonNull;

public class OpenOrdersErrorObserver extends BasePresenterObserver<String> {
    public final SwapOpenPositionsOrderPresenter presenter;

    public OpenOrdersErrorObserver(SwapOpenPositionsOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String errMsg, Throwable e) {
        // The error is displayed first; the refresh starts after it.
        super.showError(errCode, errMsg, e);
        if (errCode == 11010183) {
            presenter.refreshOpenPositions();
        }
    }

    @Override
    public void onNext(@NonNull String integer) {
        AppUtils.showToastRes(R.string.swap_cancel_order_success);
        SubscriptionManager.getInstance().resubscribeSwapPositions(presenter.isParentTradingReady());
    }
}
