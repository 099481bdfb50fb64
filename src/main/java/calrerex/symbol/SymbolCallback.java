/*
 * Receives the symbol list once SymbolManager has it, either from its cache or from a network
 * load.
 */
package calrerex.symbol;

import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import java.util.List;

public interface SymbolCallback {

    void onSymbolsLoaded(List<CalreRexSymbolData> symbolList);
}
