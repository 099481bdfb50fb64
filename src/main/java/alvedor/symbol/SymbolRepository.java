/*
 * Keeps one process-wide symbol list. The first loadSymbols call fetches it through
 * AlveDorApi.getSymbols and caches it, and later calls with a non-empty cache answer at once on
 * the caller's thread.
 */
package alvedor.symbol;

import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import alvedor.network.AlveDorApiProvider;
import app.network.ApiPaths;
import app.util3.FragmentUtils;

import java.util.List;

public class SymbolRepository {

    public AlveDorApiProvider apiProvider = new AlveDorApiProvider();
    public List<AlveDorSymbolData> symbols;

    public static SymbolRepository instance;

    public static SymbolRepository getInstance() {
        if (instance == null) {
            instance = new SymbolRepository();
        }
        return instance;
    }

    public void loadSymbols(LifecycleContext context, SymbolListCallback callback) {
        if (AppUtils.isListNotEmpty(symbols)) {
            //data from cache
            callback.onSymbolsLoaded(symbols);
            return;
        }
        // autoDispose ties the subscription to the context's lifecycle, so the callback is skipped
        // if the request outlives it.
        apiProvider.api.getSymbols(ApiPaths.host)
                .as(FragmentUtils.autoDispose(context.getLifecycle()))
                .subscribe(new SymbolListConsumer(this, callback));
    }
}
