/*
 * Wraps SwapApi so callers work with typed parameters instead of raw maps. It turns request
 * objects and plain arguments into query or form maps, leaving out null or empty values, and adds
 * the fixed flags some endpoints expect. testNet is chosen once in the constructor and decides the
 * host sent with every call, through getHost(). Each method only builds the Observable; the
 * request runs when the caller subscribes, except withdrawMargin, which parses its volume at once
 * and can throw before any Observable exists.
 */
package app.swap.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.data.SwapConditionData;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.data.SwapWithdrawalMarginParams;
import com.zentatix.android.derivatives.swap.data.WithdrawalMarginResult;
import com.zentatix.android.spot.data.TradingOrderResult;

import app.network.ApiPaths;
import app.network.ServiceFactory;
import app.network.ApiHostConstants;

import app.util.StringHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the Retrofit service and the host choice, so one instance can be reused
 * for many calls.
 */
public class SwapApiClient {
    /**
     * Created once by ServiceFactory in the constructor. It is public, so code that replaces it
     * also changes where every wrapper sends its requests.
     */
    public SwapApi service;
    /**
     * Decides both getHost() and buildUrl(). Because it is public and read on each call, changing
     * it after construction redirects the requests that follow.
     */
    public boolean testNet = false;

    public SwapApiClient(boolean testNet) {
        this.testNet = testNet;
        service = ServiceFactory.create(SwapApi.class);
    }

    /**
     * Returns ApiHostConstants.host when testNet is true and ApiPaths.host otherwise. This value
     * becomes the host query parameter on every endpoint that takes one.
     */
    public final String getHost() {
        return testNet ? ApiHostConstants.host : ApiPaths.host;
    }

    /**
     * On the test host it passes a fresh StringBuilder, ApiHostConstants.host and the path to
     * StringHelper.appendPair. Otherwise ApiHostConstants is bypassed and ApiPaths.buildUrl
     * handles the path.
     */
    public final String buildUrl(String path) {
        return testNet ? StringHelper.appendPair(new StringBuilder(), ApiHostConstants.host, path) : ApiPaths.buildUrl(path);
    }

    public Observable<SwapPersonalAssetsData> getAccount() {
        return service.getAccount(getHost());
    }

    /**
     * A null argument still sends the request, but with only the host parameter. Each field is
     * added only when TextUtils.isEmpty is false, meaning it is neither null nor "".
     */
    public Observable<SwapOpenConditionData> getOpenCondition(SwapPlaceOrderParams swapPlaceOrderParams) {
        Map<String, String> params = new HashMap<>();
        if (swapPlaceOrderParams != null) {
            if (!TextUtils.isEmpty(swapPlaceOrderParams.getMarket())) {
                params.put("market", swapPlaceOrderParams.getMarket());
            }
            if (!TextUtils.isEmpty(swapPlaceOrderParams.getSymbol())) {
                params.put("symbol", swapPlaceOrderParams.getSymbol());
            }
            if (!TextUtils.isEmpty(swapPlaceOrderParams.getLeverage())) {
                params.put("leverage", swapPlaceOrderParams.getLeverage());
            }
            if (!TextUtils.isEmpty(swapPlaceOrderParams.getPrice())) {
                params.put("price", swapPlaceOrderParams.getPrice());
            }
            // The trigger-order override applies only inside this check. A trigger order whose
            // price type is null or empty sends no price_type at all, while one with "market"
            // sends "limit".
            if (!TextUtils.isEmpty(swapPlaceOrderParams.getPriceType())) {
                //触发单传 limit
                String priceType = swapPlaceOrderParams.isTriggerOrderType() ? "limit" : swapPlaceOrderParams.getPriceType();
                params.put("price_type", priceType);
            }
        }
        return service.getOpenConditions(getHost(), params);
    }

    /**
     * Returns null, not an error Observable, when params is null, so callers must check the result
     * before subscribing.
     */
    public Observable<SwapLiquidateData> placeOrder(SwapPlaceOrderParams params) {
        if (null == params) {
            return null;
        }
        Map<String, String> swapPlaceOrderParams = new HashMap<>();
        if (!TextUtils.isEmpty(params.getMarket())) {
            swapPlaceOrderParams.put("market", params.getMarket());
        }
        if (!TextUtils.isEmpty(params.getSymbol())) {
            swapPlaceOrderParams.put("symbol", params.getSymbol());
        }
        if (!TextUtils.isEmpty(params.getPriceType())) {
            swapPlaceOrderParams.put("price_type", params.getPriceType());
        }
        if (!TextUtils.isEmpty(params.getOrderType())) {
            swapPlaceOrderParams.put("order_type", params.getOrderType());
        }
        if (!TextUtils.isEmpty(params.getPosId())) {
            swapPlaceOrderParams.put("pos_id", params.getPosId());
        }
        if (!TextUtils.isEmpty(params.getPrice())) {
            swapPlaceOrderParams.put("price", params.getPrice());
        }
        if (!TextUtils.isEmpty(params.getVolume())) {
            swapPlaceOrderParams.put("volume", params.getVolume());
        }
        //触发单 触发价格
        if (!TextUtils.isEmpty(params.getTri_price())) {
            swapPlaceOrderParams.put("tri_price", params.getTri_price());
        }
        //触发方向
        if (!TextUtils.isEmpty(params.getTri_direction())) {
            swapPlaceOrderParams.put("tri_direction", params.getTri_direction());
        }
        //反向开仓
        if (params.getReverse_open_position() > 0) {
            swapPlaceOrderParams.put("is_reverse_open", String.valueOf(params.getReverse_open_position()));
        }
        // Each of the four close-position prices is checked and sent on its own, so any subset of
        // them can be attached to one order.
        if (!TextUtils.isEmpty(params.getClose_pos_tri_profit_price())) {
            swapPlaceOrderParams.put("close_pos_tri_profit_price", params.getClose_pos_tri_profit_price());
        }
        if (!TextUtils.isEmpty(params.getClose_pos_profit_price())) {
            swapPlaceOrderParams.put("close_pos_profit_price", params.getClose_pos_profit_price());
        }
        if (!TextUtils.isEmpty(params.getClose_pos_tri_loss_price())) {
            swapPlaceOrderParams.put("close_pos_tri_loss_price", params.getClose_pos_tri_loss_price());
        }
        if (!TextUtils.isEmpty(params.getClose_pos_loss_price())) {
            swapPlaceOrderParams.put("close_pos_loss_price", params.getClose_pos_loss_price());
        }
        return service.placeOrder(getHost(), swapPlaceOrderParams);
    }

    /**
     * num is always sent, even when it is 0, because int + "" turns 20 into "20". with_match is
     * fixed to "1" on every call, and the other filters are dropped when empty.
     */
    public Observable<TradingOrderResult> getTradeOrders(String market, String date_type, String trade_type, int num) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(market)) {
            params.put("market", market);
        }
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        if (!TextUtils.isEmpty(trade_type)) {
            params.put("trade_type", trade_type);
        }
        params.put("num", num + "");
        params.put("with_match", "1");
        return service.getFilledOrders(getHost(), params);
    }

    /**
     * page_size and with_match="1" are always present. symbol_id and tri_types are added only when
     * non-empty, so leaving them empty asks for pending orders without those filters.
     */
    public Observable<TradingOrderResult> getPendingOrderList(String market, String date_type, String trade_type, String tri_types, String symbol_id, int pageSize) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(market)) {
            params.put("market", market);
        }
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        if (!TextUtils.isEmpty(trade_type)) {
            params.put("trade_type", trade_type);
        }
        params.put("page_size", pageSize + "");
        params.put("with_match", "1");
        if (!TextUtils.isEmpty(symbol_id)) {
            params.put("symbol_id", symbol_id);
        }
        if (!TextUtils.isEmpty(tri_types)) {
            params.put("tri_types", tri_types);
        }
        return service.getPendingOrders(getHost(), params);
    }

    /**
     * The market query is hard-wired to "swap", and instrumentId is passed as the symbol.
     */
    public Observable<SwapConditionData> getCondition(String instrumentId) {
        return service.getConditionOrder(getHost(), "swap", instrumentId);
    }

    /**
     * vol goes through Integer.parseInt without a guard, so null, "" or "1.5" throws
     * NumberFormatException to the caller. An unparsable avilable such as "abc" silently becomes
     * 0. For example, vol "3" and avilable "12.5" give one SwapWithdrawalMarginParams(3, 12.5),
     * which fastjson writes as a one-element JSON array posted as draw_margins.
     */
    public Observable<WithdrawalMarginResult> withdrawMargin(String vol, String avilable) {
        List<SwapWithdrawalMarginParams> list = new ArrayList<>();
        int volValue = Integer.parseInt(vol);
        double availableValue = 0;
        if (!TextUtils.isEmpty(avilable)) {
            try {
                availableValue = Double.parseDouble(avilable);
            } catch (NumberFormatException e) {
            }
        }
        SwapWithdrawalMarginParams swapWithdrawalMarginParm = new SwapWithdrawalMarginParams(volValue, availableValue);
        list.add(swapWithdrawalMarginParm);
        String swapWithdrawalMarginParmJson = JSON.toJSONString(list);
        return service.drawMargin(getHost(), swapWithdrawalMarginParmJson);
    }


    /**
     * page_index and page_size are always sent as decimal strings, even when they are 0. Empty
     * symbol_ids or date_type are left out, which removes those filters.
     */
    public Observable<List<SwapOPTData>> getPositionOperationsBySymbol(String symbol_ids, String date_type, int page_index, int page_size) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(symbol_ids)) {
            params.put("symbol_ids", symbol_ids);
        }
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        params.put("page_index", String.valueOf(page_index));
        params.put("page_size", String.valueOf(page_size));
        return service.getPositionOperations(getHost(), params);
    }
}
