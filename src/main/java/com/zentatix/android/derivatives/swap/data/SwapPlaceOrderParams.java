/*
 * Holds, as strings and ints, the values an order request is built from: market, symbol, margin
 * mode, leverage, price, volume, direction, trigger settings, and the take-profit and stop-loss
 * prices used when closing. Each of the five constructors fills a different subset of fields and
 * leaves the rest at their defaults, so callers set the remainder through setters. Most setters
 * return this so they can be chained, but setMarket, setOrder_direction and the two open_policy
 * setters return void. priceType and triPriceType are coupled: setPriceType puts triPriceType back
 * to "limit", so a trigger price type must be set after the price type.
 */
package com.zentatix.android.derivatives.swap.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 永续合约下单所传递的参数实体
 */
public class SwapPlaceOrderParams implements Serializable {

    /**
     * Values meant for marginMode; no method in this class compares marginMode against them, so
     * the field holds whatever string a caller passes.
     */
    public static final String MARGIN_MODE_ISOLATED = "isolated";
    public static final String MARGIN_MODE_CROSS = "cross";

    /**
     * Values meant for new_open_pos, whose default of -1 matches neither, so an unset field can be
     * told apart from a chosen mode.
     */
    public static final int OPEN_POS_MERGE = 0;
    public static final int OPEN_POS_SPLIT = 1;


    public static final String MARKET_PLACEHOLDER_MARK = "-101"; // 标记市价时用到的占位符

    public static final String LIMIT_PLACEHOLDER_MARK = "-102";// 标记限价时用到的占位符


    private String market;
    private String symbol;

    private String posId;

    private String marginMode; // 杠杆模式 全仓 逐仓
    private String leverage; // 杠杆倍数

    private String orderType; // 下单类型

    /**
     * price and volume start at "0" rather than null, so reading either before its setter runs
     * yields "0". The other String fields start null unless a constructor sets them, except
     * triPriceType.
     */
    private String price = "0"; // 下单价格

    private String priceType; // 价格类型
    /**
     * The initial "limit" is restored by resetTriPriceType and by every setPriceType call.
     */
    private String triPriceType = "limit";//触发价类型，当priceType为trigger_order时需要

    /**
     * An int field, so it starts at 0 and isOpenLong stays false until setDirection(1) is called.
     */
    private int direction;// 0 空 1多

    private String volume = "0"; // 下单数量

    private int new_open_pos = -1; // 开仓方式 合并仓位 分别开仓

    //平仓相关字段 是否全仓平仓
    private int open_close;

    //平仓相关字段  仓位字
    private ClosePositionPriority closePositionPriority;

    //平单相关字段 币对
    private String underlyingAsset;

    //平单相关字段 定价币种
    private String baseAsset;

    //平仓相关字段 均价 平均建仓均价
    private String avgOpenPrice;

    //平仓相关字段 最大可平张数
    private String maxVol;

    //平仓相关字段 逆向开仓
    private int reverse_open_position;

    //平仓相关字段  止盈触发价
    private String close_pos_tri_profit_price;

    //平仓相关字段 止盈委托价
    private String close_pos_profit_price;

    //平仓相关字段 是否市价开仓
    private boolean isNoPrice;

    //平仓相关字段 止损触发价
    private String close_pos_tri_loss_price;

    //平仓相关字段 止损委托价
    private String close_pos_loss_price;

    /**
     * Uses an exact, case-sensitive match through TextUtils.equals, so a null priceType gives
     * false instead of throwing.
     */
    public boolean isTriggerOrderType() {
        return TextUtils.equals(priceType, "trigger_order");
    }

    public boolean isMarket() {
        return TextUtils.equals(priceType, "market");
    }

    /**
     * Reads triPriceType, not priceType, so it returns true only if setTriPriceType("market") ran
     * after the last setPriceType call.
     */
    public boolean isMarketInTriggerOrder() {
        return TextUtils.equals(triPriceType, "market");
    }

    /**
     * Only the value 1 counts as long; any other int, including the default 0, returns false.
     */
    public boolean isOpenLong() {
        return direction == 1;
    }


    /**
     * Fills the contract and margin settings; orderType, posId and all close-related fields stay
     * unset, and new_open_pos stays -1.
     */
    public SwapPlaceOrderParams(String market, String symbol, String marginMode, String leverage,
                                String priceType) {
        this.market = market;
        this.symbol = symbol;
        this.marginMode = marginMode;
        this.leverage = leverage;
        this.priceType = priceType;
    }

    /**
     * The lightest constructor: only market, orderType and priceType are filled, leaving symbol,
     * marginMode and leverage null.
     */
    public SwapPlaceOrderParams(String market, String orderType, String priceType) {
        this.market = market;
        this.orderType = orderType;
        this.priceType = priceType;
    }

    /**
     * Sets the open/close flag and replaces the -1 default of new_open_pos with the given value.
     */
    public SwapPlaceOrderParams(String market, String priceType, int open_close, int new_open_pos) {
        this.market = market;
        this.priceType = priceType;
        this.open_close = open_close;
        this.new_open_pos = new_open_pos;
    }

    /**
     * Same shape as the previous constructor but takes a ClosePositionPriority instead, so
     * new_open_pos keeps its -1 default.
     */
    public SwapPlaceOrderParams(String market, String priceType, int open_close, ClosePositionPriority closePositionPriority) {
        this.market = market;
        this.priceType = priceType;
        this.open_close = open_close;
        this.closePositionPriority = closePositionPriority;
    }

    /**
     * Unlike setPriceType, this stores priceType without touching triPriceType, which keeps its
     * initial "limit".
     */
    public SwapPlaceOrderParams(String market, String symbol, String posId, String marginMode, String leverage, String orderType, String priceType, String baseAsset, String underlyingAsset) {
        this.market = market;
        this.symbol = symbol;
        this.posId = posId;
        this.marginMode = marginMode;
        this.leverage = leverage;
        this.orderType = orderType;
        this.priceType = priceType;
        this.baseAsset = baseAsset;
        this.underlyingAsset = underlyingAsset;
    }

    /**
     * Clears only open_policy_profit and open_policy_loss. Every other field, including the
     * close_pos_* prices, is left as is, and this is returned for chaining.
     */
    public SwapPlaceOrderParams reset() {
        open_policy_profit = null;
        open_policy_loss = null;
        return this;
    }

    /**
     * setPriceType calls this, so any trigger price type chosen earlier is lost whenever the price
     * type changes.
     */
    public SwapPlaceOrderParams resetTriPriceType() {
        triPriceType = "limit";
        return this;
    }

    public boolean isNoPrice() {
        return isNoPrice;
    }

    public SwapPlaceOrderParams setNoPrice(boolean noPrice) {
        isNoPrice = noPrice;
        return this;
    }

    public String getClose_pos_tri_profit_price() {
        return close_pos_tri_profit_price;
    }

    public SwapPlaceOrderParams setClose_pos_tri_profit_price(String close_pos_tri_profit_price) {
        this.close_pos_tri_profit_price = close_pos_tri_profit_price;
        return this;
    }

    public String getClose_pos_profit_price() {
        return close_pos_profit_price;
    }

    public SwapPlaceOrderParams setClose_pos_profit_price(String close_pos_profit_price) {
        this.close_pos_profit_price = close_pos_profit_price;
        return this;
    }

    public String getClose_pos_tri_loss_price() {
        return close_pos_tri_loss_price;
    }

    public SwapPlaceOrderParams setClose_pos_tri_loss_price(String close_pos_tri_loss_price) {
        this.close_pos_tri_loss_price = close_pos_tri_loss_price;
        return this;
    }

    public String getClose_pos_loss_price() {
        return close_pos_loss_price;
    }

    public SwapPlaceOrderParams setClose_pos_loss_price(String close_pos_loss_price) {
        this.close_pos_loss_price = close_pos_loss_price;
        return this;
    }

    public String getUnderlyingAsset() {

        return underlyingAsset;
    }

    public SwapPlaceOrderParams setUnderlyingAsset(String underlyingAsset) {
        this.underlyingAsset = underlyingAsset;
        return this;
    }

    public String getBaseAsset() {

        return baseAsset;
    }

    public SwapPlaceOrderParams setBaseAsset(String baseAsset) {
        this.baseAsset = baseAsset;
        return this;
    }

    public String getAvgOpenPrice() {
        return avgOpenPrice;
    }

    public SwapPlaceOrderParams setAvgOpenPrice(String avgOpenPrice) {
        this.avgOpenPrice = avgOpenPrice;
        return this;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public SwapPlaceOrderParams setMaxVol(String maxVol) {
        this.maxVol = maxVol;
        return this;
    }

    /**
     * Unlike most flags here, this one has no constructor parameter, so it is 0 unless this setter
     * runs.
     */
    public SwapPlaceOrderParams setReverse_open_position(int reverse_open_position) {
        this.reverse_open_position = reverse_open_position;
        return this;
    }

    public int getReverse_open_position() {
        return reverse_open_position;
    }

    public String  getTypeName() {
        return typeName;
    }

    public SwapPlaceOrderParams setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public String getTri_price() {
        return tri_price;
    }

    public SwapPlaceOrderParams setTri_price(String tri_price) {
        this.tri_price = tri_price;
        return this;
    }

    public String getTri_direction() {
        return tri_direction;
    }

    public SwapPlaceOrderParams setTri_direction(String tri_direction) {
        this.tri_direction = tri_direction;
        return this;
    }


    public String getOrder_direction() {
        return order_direction;
    }

    /**
     * This setter, setMarket and the two open_policy setters return void, so they end a chain of
     * the fluent setters rather than continuing it.
     */
    public void setOrder_direction(String order_direction) {
        this.order_direction = order_direction;
    }


    public String getOpen_policy_profit() {
        return open_policy_profit;
    }

    public void setOpen_policy_profit(String open_policy_profit) {
        this.open_policy_profit = open_policy_profit;
    }

    public String getOpen_policy_loss() {
        return open_policy_loss;
    }

    public void setOpen_policy_loss(String open_policy_loss) {
        this.open_policy_loss = open_policy_loss;
    }

    public ClosePositionPriority getClosePositionPriority() {
        return closePositionPriority;
    }

    public SwapPlaceOrderParams setClosePositionPriority(ClosePositionPriority closePositionPriority) {
        this.closePositionPriority = closePositionPriority;
        return this;
    }

    public String getTriPriceType() {
        return triPriceType;
    }

    public SwapPlaceOrderParams setTriPriceType(String triPriceType) {
        this.triPriceType = triPriceType;
        return this;
    }

    public int getDirection() {
        return direction;
    }

    public SwapPlaceOrderParams setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public int getOpen_close() {
        return open_close;
    }

    public SwapPlaceOrderParams setOpen_close(int open_close) {
        this.open_close = open_close;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public SwapPlaceOrderParams setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String getPosId() {
        return posId;
    }

    public SwapPlaceOrderParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public String getMarginMode() {
        return marginMode;
    }

    public SwapPlaceOrderParams setMarginMode(String marginMode) {
        this.marginMode = marginMode;
        return this;
    }

    public String getLeverage() {
        return leverage;
    }

    public SwapPlaceOrderParams setLeverage(String leverage) {
        this.leverage = leverage;
        return this;
    }

    public String getOrderType() {
        return orderType;
    }

    public SwapPlaceOrderParams setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SwapPlaceOrderParams setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * Resets triPriceType as a side effect. For example,
     * setPriceType("trigger_order").setTriPriceType("market") makes both isTriggerOrderType and
     * isMarketInTriggerOrder true, while calling them in the reverse order leaves the latter
     * false.
     */
    public SwapPlaceOrderParams setPriceType(String priceType) {
        this.priceType = priceType;
        resetTriPriceType();
        return this;
    }

    private String tri_price;//触发价
    private String tri_direction;//当current_price <= tri_price，表示当买入的时候最新价小于触发价就触发委托，如果是平仓就是 current_price >= tri_price， trigger_direction = lte；大于等于触发的时候，不符合的不触发
    private String order_direction;//委托单是买卖BUY/SELL

    /**
     * These two are the only fields cleared by reset(); the close_pos_* take-profit and stop-loss
     * prices are not.
     */
    private String open_policy_profit;//止盈触发 >=
    private String open_policy_loss;//止损触发 <=
    private String typeName;


    public boolean isTestnet() {
        return isTestnet;
    }

    public SwapPlaceOrderParams setTestnet(boolean testnet) {
        isTestnet = testnet;
        return this;
    }

    private boolean isTestnet;

    public String getVolume() {
        return volume;
    }

    public SwapPlaceOrderParams setVolume(String volume) {
        this.volume = volume;
        return this;
    }

    /**
     * Returns -1 when neither the four-argument int constructor nor setNew_open_pos has set it.
     */
    public int getNew_open_pos() {
        return new_open_pos;
    }

    public SwapPlaceOrderParams setNew_open_pos(int new_open_pos) {
        this.new_open_pos = new_open_pos;
        return this;
    }

}
