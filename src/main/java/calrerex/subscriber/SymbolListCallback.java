/*
 * Receives a list of symbol or index codes to act on.
 */
package calrerex.subscriber;

import java.util.List;

public interface SymbolListCallback {
    void onSymbols(List<String> symbols);
}
