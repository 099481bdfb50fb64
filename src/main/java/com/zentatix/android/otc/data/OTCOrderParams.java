/*
 * Collects the inputs for creating or setting up an order, and declares the constants the other
 * classes compare against: direction values, payment type codes, and the volume and amount modes
 * SaleModelData uses. Fields are plain with accessors, and isBuyingDirection is the only derived
 * value. The verification list is written through setAuth but read through getAuths.
 */
package com.zentatix.android.otc.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OTCOrderParams implements Serializable {
    /**
     * A third value for type besides BUY and SELL; isBuyingDirection treats it as not buying.
     */
    public static final String DIRECTION_SET = "PAY_SET";
    public static final String DIRECTION_BUY = "BUY";
    public static final String DIRECTION_SELL = "SELL";

    public static final String PAY_TYPE_WX = "WEIXIN";
    public static final String PAY_TYPE_ALIPAY = "ALIPAY";
    public static final String PAY_TYPE_EBANK = "EBANK";// 银行卡

    /**
     * SaleModelData's saleWay takes these two values, and its negateTheWay switches between them.
     */
    public static final int ORDER_VOL = 1;
    public static final int ORDER_AMOUNT = 2;

    /**
     * An unset value reads as 0.
     */
    private int price_type; // 报价类型1=USD -> CNY, 2=固定价格，3=浮动价格 （默认为2）
    private String refUnitPrice; // 3必须: 参考币对浮动价 比如ETH_USD 的价格
    private String price; // 1,2=法币，3=浮动100%
    private String currency; // 法币
    private String volume; // 挂单数量
    private String coin; // 加密货币
    private String amount; // 挂单总额
    private String type; // 标识买或卖、PAY_SET 支付设置 取值范围 [BUY,SELL,PAY_SET]
    private String paytype; // 付款方式WEIXIN=微信ALIPAY=支付宝EBANK=银行卡
    /**
     * Null until setAuth is called.
     */
    private List<OTCOrderAuth> auths; // voucher code list

    /**
     * Stores the caller's list reference; getAuths returns that same list, not a copy.
     */
    public void setAuth(List<OTCOrderAuth> auths) {
        this.auths = auths;
    }

    public String getAmount() {
        return amount;
    }

    public List<OTCOrderAuth> getAuths() {
        return auths;
    }

    public String getCoin() {
        return coin;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPrice() {
        return price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public String getRefUnitPrice() {
        return refUnitPrice;
    }

    public String getType() {
        return type;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isBuyingDirection() {
        // True only on an exact BUY match; SELL, PAY_SET and null all give false.
        return TextUtils.equals(this.type, OTCOrderParams.DIRECTION_BUY);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public void setRefUnitPrice(String refUnitPrice) {
        this.refUnitPrice = refUnitPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
