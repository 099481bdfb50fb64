/*
 * Holds the order and position subscriptions, one pair per value of the sim flag. The pair with
 * sim false is built with the manager, and the pair with sim true is built on first use through
 * its getters. The routing methods choose a pair by their sim argument.
 */
package app.market.subscription;

public class SubscriptionManager {
    public OrderSubscription orderSubscription;
    public PositionSubscription positionSubscription;

    public OrderSubscription liveOrderSubscription;
    public PositionSubscription livePositionSubscription;

    public static SubscriptionManager instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    public SubscriptionManager() {
        orderSubscription = new OrderSubscription(false);
        positionSubscription = new PositionSubscription(false);
    }

    public final OrderSubscription getLiveOrderSubscription() {
        if (liveOrderSubscription == null) {
            liveOrderSubscription = new OrderSubscription(true);
        }
        return liveOrderSubscription;
    }

    public final PositionSubscription getLivePositionSubscription() {
        if (livePositionSubscription == null) {
            livePositionSubscription = new PositionSubscription(true);
        }
        return livePositionSubscription;
    }

    /**
     * Returns applySymbol's result, which is false when the key is unknown or no view model is
     * bound.
     */
    public boolean subscribeSymbol(String symbol, boolean sim) {
        if (sim) {
            return getLivePositionSubscription().applySymbol(symbol);
        } else {
            return positionSubscription.applySymbol(symbol);
        }
    }

    /**
     * Has no sim variant; only the subscription built with sim false is used.
     */
    public void resubscribeSpot() {
        String spotOrderKey = RequestWrapper.SPOT_ORDER_KEY;
        orderSubscription.debounceSymbol(spotOrderKey);
    }

    /**
     * Goes through the swap debouncer, so repeated calls within a second collapse into one update.
     */
    public void resubscribeSwapOrders(boolean sim) {
        if (sim) {
            getLiveOrderSubscription().debounceSymbol(RequestWrapper.SWAP_ORDER_KEY);
        } else {
            orderSubscription.debounceSymbol(RequestWrapper.SWAP_ORDER_KEY);
        }
    }

    public void resubscribeSwapPositions(boolean sim) {
        if (sim) {
            getLivePositionSubscription().debounceSymbol(RequestWrapper.SWAP_POS_KEY);
        } else {
            positionSubscription.debounceSymbol(RequestWrapper.SWAP_POS_KEY);
        }
    }
}
