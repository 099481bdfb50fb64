/*
 * Keeps one shared cache of all symbols, filled by loadSymbols and searched by findSymbol.
 * loadSymbols answers from the cache unless the cache is empty or reload is true. Otherwise it
 * requests the full list for ApiPaths.host, bound to the given lifecycle, and SymbolListConsumer
 * writes the result into symbols before calling back.
 */
package calrerex.symbol;

import android.text.TextUtils;

import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

import java.util.List;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import calrerex.api.ApiHolder;
import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;

/**
 * 管理所有交易对
 */
public class SymbolManager {

    public List<CalreRexSymbolData> symbols;

    public ApiHolder repository;

    /**
     * Lazy: the first call creates the instance. The constructor is public, so other instances can
     * still exist, each with its own cache.
     */
    public static SymbolManager getInstance() {
        if (instance == null) {
            instance = new SymbolManager();
        }
        return instance;
    }

    public static SymbolManager instance;

    public SymbolManager() {
        repository = new ApiHolder();
    }

    /**
     * 加载所有交易对
     *
     * @param fragment
     * @param callback
     * @param reload
     */
    public void loadSymbols(LifecycleContext fragment, SymbolCallback callback, boolean reload) {
        if (AppUtils.isListNotEmpty(this.symbols) && !reload) {
            // A cache hit calls back synchronously, before loadSymbols returns, and needs a
            // non-null callback. A network load calls back later from the consumer, which
            // tolerates null.
            callback.onSymbolsLoaded(this.symbols);
        } else {
            this.repository.api.getAllSymbols(ApiPaths.host)
                    .as(FragmentUtils.bindLifecycle(fragment.getLifecycle()))
                    .subscribe(new SymbolListConsumer(this, callback));
        }
    }

    /**
     * 查找对应的交易对
     *
     * @param symbolCode
     * @return
     */
    public CalreRexSymbolData findSymbol(String symbolCode) {
        // Linear search by code. Returns null when the cache is empty or unloaded or when no code
        // matches; with duplicate codes, the first match wins.
        if (AppUtils.isListNotEmpty(this.symbols)) {
            int size = this.symbols.size();
            for (int i = 0; i < size; i++) {
                CalreRexSymbolData data = this.symbols.get(i);
                if (TextUtils.equals(data.getCode(), symbolCode)) {
                    return data;
                }
            }
        }
        return null;
    }

}
