/*
 * On every timer tick, selects tab 4 on the host's presenter when that presenter implements
 * TabSelectable. Presenters that don't implement it are left alone.
 */
package app.swap.order.ui;

import app.derivatives.main.ui.TabSelectable;
import swap.trading.view.SwapOptDataView;

import io.reactivex.functions.Consumer;

public final class RefreshTimerConsumer implements Consumer {
    public final SwapOptionSubscriber host;

    public RefreshTimerConsumer(SwapOptionSubscriber host) {
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        SwapOptionSubscriber swapOptionSubscriber = this.host;
        Long tick = (Long) value;
        SwapOptDataView swapOptDataView = swapOptionSubscriber.presenter;
        if (swapOptDataView instanceof TabSelectable) {
            ((TabSelectable) swapOptDataView).selectTab(4);
        }
    }
}
