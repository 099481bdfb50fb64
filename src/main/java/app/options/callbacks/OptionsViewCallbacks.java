/*
 * Contract for list views covering loading, empty, error, refresh, paging and symbol change
 * events.
 */
package app.options.callbacks;

public interface OptionsViewCallbacks {
    
    void setLoading(boolean isLoading);
    
    void onEmpty();
    
    void onError();
    
    void onRefresh();
    
    void onLoadMore();
    
    boolean onSymbolChanged(String symbol);
}
