package app.swap.position.listener;

import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;

import app.market.subscription.SubscriptionManager;
import app.market.subscription.SubscriptionTopics;

import java.util.function.Consumer;

/**
 * Delays the profit-loss topic by 400 on one of two position subscriptions, picked by the
 * presenter's isFullyClosed flag.
 */
public final class ProfitLossPresenterConsumer implements Consumer {
    public static final ProfitLossPresenterConsumer INSTANCE = new ProfitLossPresenterConsumer();

    @Override
    public final void accept(Object value) {
        SwapProfitLossDetailsPresenter presenter = (SwapProfitLossDetailsPresenter) value;
        SubscriptionManager manager = SubscriptionManager.getInstance();
        // The flag is read from isFullyClosed, and true selects the live position subscription
        // while false selects positionSubscription.
        boolean testnet = presenter.isFullyClosed;
        String topic = SubscriptionTopics.profitLoss;
        if (testnet) {
            manager.getLivePositionSubscription().delaySymbol(topic, 400L);
        } else {
            manager.positionSubscription.delaySymbol(topic, 400L);
        }
    }
}
