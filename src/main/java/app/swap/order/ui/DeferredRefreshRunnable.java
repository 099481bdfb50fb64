package app.swap.order.ui;

/**
 * Defers a refresh of the owner's outer object until the runnable is run.
 */
public final class DeferredRefreshRunnable implements Runnable {
    public final DeferredRefreshOwner owner;

    @Override
    public final void run() {
        owner.outer.refresh();
    }

    public DeferredRefreshRunnable(DeferredRefreshOwner outer) {
        owner = outer;
    }
}
