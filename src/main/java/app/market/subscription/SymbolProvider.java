/*
 * Supplies the key that RequestFinallyAction applies when a request ends.
 */
package app.market.subscription;

public interface SymbolProvider {
    String getSymbol();
}
