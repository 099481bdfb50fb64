/*
 * Collects the distinct index codes of a loaded symbol list into a list supplied by the caller,
 * then hands that list to a SymbolListCallback.
 */
package calrerex.subscriber;

import calrerex.symbol.SymbolCallback;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import java.util.Iterator;
import java.util.List;

public final class SymbolIndexAccumulator implements SymbolCallback {
    public final List indexCodes;
    public final SymbolListCallback callback;

    @Override
    public final void onSymbolsLoaded(List symbols) {
        SymbolListCallback listCallback = this.callback;
        // A null or empty symbol list never reaches the callback.
        if (symbols != null && !symbols.isEmpty()) {
            List codes = this.indexCodes;
            Iterator iterator = symbols.iterator();
            while (iterator.hasNext()){
                CalreRexSymbolData symbolData = (CalreRexSymbolData) iterator.next();
                // contains keeps each code once, in the order first seen: symbols with index codes
                // A, B, A yield [A, B], and codes already in the list are not added again.
                if (!indexCodes.contains(symbolData.getIndex_code())){
                    codes.add(symbolData.getIndex_code());
                }
            }
            listCallback.onSymbols(indexCodes);
        }
    }

    public SymbolIndexAccumulator(List indexCodes, SymbolListCallback callback) {
        this.indexCodes = indexCodes;
        this.callback = callback;
    }

}
