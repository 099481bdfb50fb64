/*
 * Runnable that, when run, asks the subscription manager's presenter to reload kline data.
 */
package app.market.details2;

public final class DataRefreshTask implements Runnable {
    public final MarketSubscriptionManager manager;

    public DataRefreshTask(MarketSubscriptionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.presenter.loadKline();
    }
}
