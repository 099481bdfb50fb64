/*
 * Runnable that asks the subscriber's presenter to reload through refresh2. KLineSubscriber
 * schedules it when a socket request fails.
 */
package app.swap.details.presenter;

public final class RefreshTask implements Runnable {
    public final KLineSubscriber subscriber;

    public RefreshTask(KLineSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        subscriber.presenter.refresh2();
    }
}
