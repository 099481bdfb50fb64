/*
 * Wraps OtcApi calls, turning parameter objects and arguments into request maps and passing
 * ApiPaths.HOST as the host. Each builder adds a key only when its value is non-empty, or positive
 * for numbers, so unset fields are left out of the request rather than sent blank. The returned
 * Observables are not subscribed here.
 */
package app.otc.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.otc.data.AddPaytypeParams;
import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.data.OTCOrderParams;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import app.common.util.AppUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class OtcRepository {
    public OtcApi api;

    /**
     * ServiceFactory creates the Retrofit proxy once per repository instance.
     */
    public OtcRepository() {
        api = ServiceFactory.create(OtcApi.class);
    }

    /**
     * 获取订单列表
     *
     * @param date_type 日期类型
     * @param type      订单类型
     * @param state     订单状态
     * @param coin      币种标识
     * @param page      页码
     * @param pageSize  每页条数
     * @return 订单列表
     */
    public Observable<OTCOrderListResult> getOrders(String date_type, String type, String state, String coin, int page, int pageSize) {
        // Empty or null strings are skipped; for example, getOrders(null, "1", "", "BTC", 0, 20)
        // sends type=1, coin=BTC and page_size=20, with no page_index.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(date_type)) {
            params.put("date_type", date_type);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(coin)) {
            params.put("coin", coin);
        }
        // Page numbers of zero or below are left out of the query.
        if (page > 0) {
            params.put("page_index", String.valueOf(page));
        }

        if (pageSize > 0) {
            params.put("page_size", String.valueOf(pageSize));
        }

        // Returns the request Observable; nothing is sent until a caller subscribes.
        return api.getAllOrders(ApiPaths.HOST, params);
    }

    /**
     * 获取商家信息
     */
    public Observable<OTCBusinessInfoData> getBusinessInfo(String coin, String country) {
        // The country argument is sent as the currency query parameter.
        return api.getBusinessInfo(ApiPaths.HOST, coin, country);
    }

    /**
     * Calls the user init endpoint and returns its raw text response.
     */
    public Observable<String> getInitInfo() {
        return api.initUser(ApiPaths.HOST);
    }

    /**
     * Builds the add-payment-method form; params must not be null, because its getters are called
     * directly.
     */
    public Observable<String> insertPayType(AddPaytypeParams params) {
        HashMap<String, String> submitParams = new HashMap<>();
        // A paytype of 0 or below counts as unset and is not sent.
        if (params.getPaytype() > 0) {
            submitParams.put("paytype", String.valueOf(params.getPaytype()));
        }
        if (!TextUtils.isEmpty(params.getAlipay_id())) {
            submitParams.put("alipay_id", params.getAlipay_id());
        }
        if (!TextUtils.isEmpty(params.getWeixin_id())) {
            submitParams.put("weixin_id", params.getWeixin_id());
        }
        if (!TextUtils.isEmpty(params.getPic_url())) {
            submitParams.put("pic_url", params.getPic_url());
        }
        if (!TextUtils.isEmpty(params.getCard_code())) {
            submitParams.put("card_code", params.getCard_code());
        }
        if (!TextUtils.isEmpty(params.getCard_address())) {
            submitParams.put("card_address", params.getCard_address());
        }
        if (!TextUtils.isEmpty(params.getCard_bank())) {
            submitParams.put("card_bank", params.getCard_bank());
        }
        // The trade password is sent as a plain form field when present.
        if (!TextUtils.isEmpty(params.getTrade_pwd())) {
            submitParams.put("trade_pwd", params.getTrade_pwd());
        }

        return api.insertPayType(ApiPaths.HOST, submitParams);
    }

    /**
     * Builds the order form; each string field is optional and checked separately.
     */
    public Observable<OTCOrderInfoData> placeOrder(OTCOrderParams params){
        HashMap<String, String> submitParams = new HashMap<>();
        if (!TextUtils.isEmpty(params.getType())) {
            submitParams.put("type", params.getType());
        }
        if (!TextUtils.isEmpty(params.getAmount())) {
            submitParams.put("amount", params.getAmount());
        }
        if (!TextUtils.isEmpty(params.getVolume())) {
            submitParams.put("volume", params.getVolume());
        }
        if (!TextUtils.isEmpty(params.getPrice())) {
            submitParams.put("price", params.getPrice());
        }
        if (!TextUtils.isEmpty(params.getCoin())) {
            submitParams.put("coin", params.getCoin());
        }
        if (!TextUtils.isEmpty(params.getCurrency())) {
            submitParams.put("currency", params.getCurrency());
        }
        // price_type is sent only when positive, converted by string concatenation.
        if (params.getPrice_type() > 0) {
            submitParams.put("price_type", ""+params.getPrice_type());
        }
        // Here paytype is a string, unlike the int paytype in AddPaytypeParams.
        if (!TextUtils.isEmpty(params.getPaytype())) {
            submitParams.put("paytype", params.getPaytype());
        }

        // check_auth is sent only for orders not in the buying direction that carry at least one
        // auth, serialized by fastjson into a JSON string.
        if( ! params.isBuyingDirection() && AppUtils.isListNotEmpty(params.getAuths())){
            submitParams.put("check_auth", JSON.toJSONString(params.getAuths()));
        }

        return api.placeOrder(ApiPaths.HOST, submitParams);
    }

    /**
     * 更新收款方式
     */
    public Observable<String> updatePayType(AddPaytypeParams params) {
        HashMap<String, String> submitParams = new HashMap<>();
        // id names the payment method to update; without it, the request carries no id field.
        if (!TextUtils.isEmpty(params.getId())) {
            submitParams.put("id", params.getId());
        }
        if (params.getPaytype() > 0) {
            submitParams.put("paytype", String.valueOf(params.getPaytype()));
        }
        if (!TextUtils.isEmpty(params.getAlipay_id())) {
            submitParams.put("alipay_id", params.getAlipay_id());
        }
        if (!TextUtils.isEmpty(params.getWeixin_id())) {
            submitParams.put("weixin_id", params.getWeixin_id());
        }
        if (!TextUtils.isEmpty(params.getPic_url())) {
            submitParams.put("pic_url", params.getPic_url());
        }
        if (!TextUtils.isEmpty(params.getCard_code())) {
            submitParams.put("card_code", params.getCard_code());
        }
        if (!TextUtils.isEmpty(params.getCard_address())) {
            submitParams.put("card_address", params.getCard_address());
        }
        if (!TextUtils.isEmpty(params.getCard_bank())) {
            submitParams.put("card_bank", params.getCard_bank());
        }
        if (!TextUtils.isEmpty(params.getTrade_pwd())) {
            submitParams.put("trade_pwd", params.getTrade_pwd());
        }
        // Field handling matches insertPayType, apart from the extra id.
        return api.updatePayType(ApiPaths.HOST, submitParams);
    }

}
