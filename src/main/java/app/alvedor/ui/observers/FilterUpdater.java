package app.alvedor.ui.observers;

/**
 * FilterToggleObserver passes a null symbol whenever useSymbol is false.
 */
public interface FilterUpdater {
    void updateFilter(String symbol, boolean useSymbol);
}
