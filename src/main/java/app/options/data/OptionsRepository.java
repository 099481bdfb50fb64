/*
 * Builds query maps for options trading calls and hands them to Retrofit services. It returns each
 * result as an Observable. Position and condition queries go through the options-specific api2.
 * Pending-order listing and order placement use the inherited api field. Empty or null string
 * filters are left out of each map, while numeric paging values are always sent as strings.
 */
package app.options.data;

import android.text.TextUtils;

import com.zentatix.android.derivatives.options.data.OptionsCPTResult;
import com.zentatix.android.derivatives.options.data.OptionsConditionData;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.trade.api.TradingOrderRepository;
import app.network.ApiPaths;
import app.network.ServiceFactory;

import io.reactivex.Observable;

import java.util.HashMap;

public class OptionsRepository extends TradingOrderRepository {

    /**
     * Each repository instance creates its own OptionsApi service through ServiceFactory.
     */
    public OptionsApi api2 = ServiceFactory.create(OptionsApi.class);

    /**
     * 获取已平仓数据
     */
    public Observable<OptionsCPTResult> getClosedPositions(String date_type, String open_mode, int page_index, int page_size) {

        // TextUtils.isEmpty treats null and "" alike, so either leaves the filter out. For
        // example, date_type "", open_mode "1", page 1 and size 20 sends only open_mode=1,
        // page_index=1 and page_size=20.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        if (!TextUtils.isEmpty(open_mode)) {
            params.put("open_mode", open_mode);
        }
        params.put("page_index", String.valueOf(page_index));
        params.put("page_size", String.valueOf(page_size));
        return api2.getClosedOptions(ApiPaths.host, params);

    }

    /**
     * 获取未平仓仓位数据
     */
    public Observable<OptionsOPTResult> getOpenOptions(String date_type, String open_mode, int page_index, int page_size) {

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        if (!TextUtils.isEmpty(open_mode)) {
            params.put("open_mode", open_mode);
        }
        params.put("page_index", String.valueOf(page_index));
        params.put("page_size", String.valueOf(page_size));
        return api2.getOptions(ApiPaths.host, params);

    }

    /**
     * 获取交易所期权条件数据
     */
    public Observable<OptionsConditionData> getConditionData(String symbol) {
        // The market is fixed to "options", so only the symbol varies per call.
        return api2.getCondition(ApiPaths.host, "options", symbol);
    }

    /**
     * The argument names differ from the query keys: tradeType is sent as "market" and orderType
     * as "trade_type".
     */
    public Observable<TradingOrderResult> getTradingOrders(String tradeType, String dateType, String orderType, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(tradeType)) {
            params.put("market", tradeType);
        }
        if (!TextUtils.isEmpty(dateType)) {
            params.put("date_type", dateType);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("trade_type", orderType);
        }
        params.put("page_size", pageSize + "");
        return api.fetchPendingOrders(ApiPaths.host, params);
    }

    public Observable<String> placeOrder(PlaceOrderParams params) {
        // A null params returns null rather than an Observable, so callers must check the result
        // before subscribing.
        if (params == null) return null;
        // Only non-empty order fields are sent. For example, a market order with no price gives a
        // map without the "price" key.
        HashMap<String, String> paraMap = new HashMap<>();
        if (!TextUtils.isEmpty(params.getMarket()))
            paraMap.put("market", params.getMarket());
        if (!TextUtils.isEmpty(params.getSymbol()))
            paraMap.put("symbol", params.getSymbol());
        if (!TextUtils.isEmpty(params.getDirection()))
            paraMap.put("direction", params.getDirection());
        if (!TextUtils.isEmpty(params.getOrderType()))
            paraMap.put("order_type", params.getOrderType());
        if (!TextUtils.isEmpty(params.getOpenMode()))
            paraMap.put("open_mode", params.getOpenMode());
        if (!TextUtils.isEmpty(params.getPrice()))
            paraMap.put("price", params.getPrice());
        if (!TextUtils.isEmpty(params.getVolume()))
            paraMap.put("volume", params.getVolume());
        return api.placeOrder(3, 3, 3, ApiPaths.host, paraMap);
    }
}
