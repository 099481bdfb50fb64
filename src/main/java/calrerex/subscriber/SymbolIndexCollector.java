/*
 * Adds each loaded symbol's index code to the given list once, then passes the whole list to the
 * callback; CalreRexSubscriptionManager uses it to feed QuoteListSubscriber.
 */
package calrerex.subscriber;

import calrerex.symbol.SymbolCallback;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import java.util.Iterator;
import java.util.List;

public final class SymbolIndexCollector implements SymbolCallback {
    public final List indexCodes;
    public final SymbolListCallback callback;

    @Override
    public final void onSymbolsLoaded(List list) {
        List codes = this.indexCodes;
        SymbolListCallback listCallback = this.callback;
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                CalreRexSymbolData symbolData = (CalreRexSymbolData)iterator.next();
                // Example: with [X] already present and symbols indexed X, Y, Y, the list becomes
                // [X, Y]; the callback gets this same list object, not a copy.
                if (!codes.contains(symbolData.getIndex_code())) {
                    codes.add(symbolData.getIndex_code());
                }
            }
            listCallback.onSymbols(codes);
        }
    }

    public SymbolIndexCollector(List indexCodes, SymbolListCallback callback) {
        this.indexCodes = indexCodes;
        this.callback = callback;
    }
}
