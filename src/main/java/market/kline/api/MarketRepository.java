/*
 * Wraps KlineApi so callers pass only market arguments, while it picks the host and fills in fixed
 * timeout and retry values for each request.
 */
package market.kline.api;

import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.data.KlineResult;

import app.network.ApiPaths;
import app.network.ServiceFactory;
import app.network.ApiHostConstants;

import io.reactivex.Observable;

import java.util.List;

public class MarketRepository {

    public boolean testEnv;

    public MarketRepository(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public KlineApi api = ServiceFactory.create(KlineApi.class);

    /**
     * Read on every call, so changing testEnv after construction sends later requests to the other
     * host.
     */
    public final String getHost() {
        return testEnv ? ApiHostConstants.host : ApiPaths.host;
    }

    public Observable<List<KlineResult>> fetchKline(String symbol, int type, int pageSize) {
        // All three timeout headers are 2 and retryTimes is 3; the category call below uses
        // retryTimes 2.
        return api.getKline(2, 2, 2, getHost(), symbol, type, pageSize, 3);
    }

    public Observable<MarketGroupMaps> fetchCategories(String market, String big_category, String category, String group) {
        return api.getCategories(getHost(), market, big_category, category, group, 2);
    }
}
