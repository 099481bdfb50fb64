/*
 * Final subscriber of SymbolDebouncer's chain; it hands each settled key to that debouncer's
 * callback.
 */
package app.market.subscription;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class SymbolEmitConsumer implements Consumer {
    public final /* synthetic */ SymbolDebouncer f$0;

    public /* synthetic */ SymbolEmitConsumer(SymbolDebouncer symbolDebouncer) {
        this.f$0 = symbolDebouncer;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        SymbolDebouncer symbolDebouncer = this.f$0;
        String symbol = (String) value;
        // The callback field is read at delivery time, so reassigning it redirects later keys.
        symbolDebouncer.callback.onSymbol(symbol);
    }
}
