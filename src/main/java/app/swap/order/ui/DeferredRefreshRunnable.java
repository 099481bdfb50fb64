package app.swap.order.ui;

/**
 * Defers a refresh of the owner's presenter until the runnable is run: after the socket fails the
 * trading data is reloaded over http.
 */
public final class DeferredRefreshRunnable implements Runnable {
    public final SwapTradingSubscriber owner;

    @Override
    public final void run() {
        owner.presenter.reloadData();
    }

    public DeferredRefreshRunnable(SwapTradingSubscriber outer) {
        owner = outer;
    }
}
