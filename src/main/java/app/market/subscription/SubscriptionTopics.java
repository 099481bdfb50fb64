/*
 * Maps screen-facing topic names to RequestWrapper's refresh keys, so a subscription receives one
 * of those keys whichever of these names a caller passes.
 */
package app.market.subscription;

/**
 * Refresh keys that screens hand to the order and position subscriptions (applySymbol,
 * debounceSymbol, delaySymbol). The "ONLY" keys refresh one swap tab rather than both.
 */
public class SubscriptionTopics {
    public static final String orderTopic = RequestWrapper.SWAP_ORDER_ONLY_KEY;
    public static final String positionTopic = RequestWrapper.SWAP_POS_ONLY_KEY;
    // A take-profit/stop-loss change reloads the swap positions it belongs to.
    public static final String profitLoss = RequestWrapper.SWAP_POS_KEY;
    public static final String OPTION_ORDER = RequestWrapper.OPTIONS_ORDER_KEY;
    public static final String OPTION_POSITION = RequestWrapper.OPTIONS_POS_KEY;
}
