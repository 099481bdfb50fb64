/*
 * Debouncer callback that forwards a settled key to the wrapped OrderSubscription's applySymbol.
 */
package app.market.subscription;

import java.util.Objects;

public final /* synthetic */ class SymbolListenerAdapter implements SymbolDebouncer.Callback {
    public final /* synthetic */ OrderSubscription f$0;

    public /* synthetic */ SymbolListenerAdapter(OrderSubscription orderSubscription) {
        this.f$0 = orderSubscription;
    }

    @Override // app.market.subscription.SymbolDebouncer.Callback
    public final void onSymbol(String symbol) {
        OrderSubscription orderSubscription = this.f$0;
        Objects.requireNonNull(orderSubscription);
        // Skips null keys and an unbound view model; the boolean result is discarded, so an
        // unknown key goes unnoticed.
        if (symbol != null && orderSubscription.viewModel != null) {
            orderSubscription.applySymbol(symbol);
        }
    }
}
