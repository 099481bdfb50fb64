/*
 * Shared consumer that rebuilds the presenter's position list and then resets its positions
 * loader, in that order.
 */
package app.swap.listener;

import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import java.util.function.Consumer;

public final class RefreshConsumer implements Consumer {
    public static final RefreshConsumer instance = new RefreshConsumer();

    @Override
    public final void accept(Object p) {
        SwapOpenPositionsOrderPresenter presenter = (SwapOpenPositionsOrderPresenter) p;
        presenter.updatePositionList();
        presenter.positionsLoader.reset();
    }
}
