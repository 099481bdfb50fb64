/*
 * RxJava Action whose run sets loggedOut to true on the pending order presenter it was built with;
 * it changes nothing else, and running it again has no further effect.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;

import io.reactivex.functions.Action;

public final class PendingOrderCompleteAction implements Action {
    public final SwapPendingOrderPresenter presenter;

    public PendingOrderCompleteAction(final SwapPendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.loggedOut = true;
    }
}
