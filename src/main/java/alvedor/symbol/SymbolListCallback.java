/*
 * Receives the symbol list once SymbolRepository has it, whether cached or fetched.
 */
package alvedor.symbol;

import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;

import java.util.List;

public interface SymbolListCallback {
    void onSymbolsLoaded(List<AlveDorSymbolData> result);
}
