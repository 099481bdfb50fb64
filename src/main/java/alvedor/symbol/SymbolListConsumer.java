/*
 * RxJava consumer for the symbol request. It stores the emitted list in the repository cache, then
 * hands it to the callback if there is one.
 */
package alvedor.symbol;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SymbolListConsumer implements Consumer {
    public final SymbolRepository repository;
    public final SymbolListCallback callback;

    public SymbolListConsumer(SymbolRepository repository, SymbolListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        SymbolRepository repository = this.repository;
        SymbolListCallback callback = this.callback;
        // An empty or null list is stored too, yet loadSymbols still refetches for it.
        List list = repository.symbols = (List) o;
        if (callback != null) {
            callback.onSymbolsLoaded(list);
        }
    }
}
