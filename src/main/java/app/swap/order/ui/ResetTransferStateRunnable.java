/*
 * Stateless runnable, shared through INSTANCE, that sets the static
 * SwapOptionSubscriber.refreshInterval to 2 each time it runs.
 */
package app.swap.order.ui;

public final class ResetTransferStateRunnable implements Runnable {
    public static final ResetTransferStateRunnable INSTANCE = new ResetTransferStateRunnable();

    @Override
    public final void run() {
        SwapOptionSubscriber.refreshInterval = 2;
    }
}
