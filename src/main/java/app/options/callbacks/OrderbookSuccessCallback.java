/*
 * Passes a successful order book result to the view of the presenter held by the owning
 * subscription manager.
 */
package app.options.callbacks;

import com.zentatix.android.market.api2.data.OrderbookResult;

import app.market.orderbook.SuccessCallback;

public final class OrderbookSuccessCallback implements SuccessCallback {
    public final OptionsSubscriptionManager2 owner;

    @Override
    public final void onSuccess(Object param) {
        // The payload is cast to OrderbookResult, so any other type throws ClassCastException.
        this.owner.presenter.view.showOrderbook((OrderbookResult) param);
    }

    public OrderbookSuccessCallback(OptionsSubscriptionManager2 optionsSubscriptionManager2) {
        this.owner = optionsSubscriptionManager2;
    }
}
