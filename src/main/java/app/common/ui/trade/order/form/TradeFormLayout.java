package app.common.ui.trade.order.form;

import app.options.callbacks.OptionsViewCallbacks;

/**
 * A buy or sell order form of a trade page. The page holds the form that is shown and drives it
 * through these calls: conditions loaded, order book pushed, inputs cleared after an order.
 */
public interface TradeFormLayout extends OptionsViewCallbacks {

    /** The account's order conditions (balances, sellable volume) were loaded again. */
    void refreshConditions();

    /** A new order book arrived for the shown symbol. */
    void onOrderbookUpdated();

    /** Empties the price and quantity inputs. */
    void clearInputs();
}
