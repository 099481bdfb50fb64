/*
 * Debouncer callback that forwards a settled key to the wrapped PositionSubscription's
 * applySymbol.
 */
package app.market.subscription;

import java.util.Objects;

public final /* synthetic */ class PositionSymbolListenerAdapter implements SymbolDebouncer.Callback {
    public final /* synthetic */ PositionSubscription f$0;

    public /* synthetic */ PositionSymbolListenerAdapter(PositionSubscription positionSubscription) {
        this.f$0 = positionSubscription;
    }

    @Override // app.market.subscription.SymbolDebouncer.Callback
    public final void onSymbol(String symbol) {
        PositionSubscription positionSubscription = this.f$0;
        Objects.requireNonNull(positionSubscription);
        // Skips a null key and an unbound view model, although applySymbol repeats the view-model
        // check; the result is ignored.
        if (symbol != null && positionSubscription.viewModel != null) {
            positionSubscription.applySymbol(symbol);
        }
    }
}
