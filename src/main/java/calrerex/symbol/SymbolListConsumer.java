/*
 * Stores each received symbol list on the SymbolManager, then hands that stored list to the
 * callback.
 */
package calrerex.symbol;

import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SymbolListConsumer implements Consumer {
  public final SymbolManager symbolManager;
  public final SymbolCallback callback;

  public SymbolListConsumer(SymbolManager symbolManager, SymbolCallback callback) {
    this.symbolManager = symbolManager;
    this.callback = callback;
  }

  @Override
  public final void accept(Object symbols) {
    SymbolManager symbolManager = this.symbolManager;
    SymbolCallback callback = this.callback;
    // Cached before the callback runs, so the callback and later findSymbol calls see the same
    // list.
    symbolManager.symbols = (List<CalreRexSymbolData>) symbols;
    // A null callback still updates the cache.
    if (callback != null) {
      callback.onSymbolsLoaded(symbolManager.symbols);
    }
  }
}
