/*
 * Builds the query for the pending-order list and sends it through the shared Retrofit service.
 */
package app.trade.api;

import android.text.TextUtils;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import com.zentatix.android.spot.data.TradingOrderResult;

import io.reactivex.Observable;

import java.util.HashMap;

public class TradingOrderRepository {

    public TradingOrderApi api = ServiceFactory.create(TradingOrderApi.class);

    /**
     * Optional filters are left out when they are empty or negative, while page_size is always
     * sent. For example, queryOrders("ABC", -1, null, "", 20) sends only market=ABC and
     * page_size=20.
     */
    public Observable<TradingOrderResult> queryOrders(String symbol, int position, String type, String symbolId, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(symbol)) {
            params.put("market", symbol);
        }
        if (position >= 0) {
            params.put("direction", String.valueOf(position));
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("date_type", type);
        }
        if (!TextUtils.isEmpty(symbolId)) {
            params.put("symbol_id", symbolId);
        }
        params.put("page_size", pageSize + "");
        return api.fetchPendingOrders(ApiPaths.HOST, params);
    }
}
