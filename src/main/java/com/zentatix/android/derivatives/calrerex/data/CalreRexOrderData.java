/*
 * Plain serializable record of one order, with amounts and prices kept as strings and expire_time
 * as a long. CalreRexOrderListAdapter reads it to fill a row, and during binding it writes profit
 * and upPer back. After display, those two fields therefore hold the shown values rather than the
 * received ones.
 */
package com.zentatix.android.derivatives.calrerex.data;

import java.io.Serializable;

/**
 * 代表的订单
 * base_asset		string		合约持有资产
 * direction		string		方向（call / put）
 * expend_asset	string		合约投入金额
 * expire_time	long		到期时间
 * max_profit	string		最大收益
 * order_price	string		下单价格
 * profit		string		最终盈亏
 * quote_asset	string		计价资产
 * settle_index_price string   结算日指数价格
 * state			int			合约状态
 * strike_price	string		挂单价格
 * symbol		string		合约
 * volume		string 		合约数量
 */
public class CalreRexOrderData implements Serializable {
    private String base_asset;
    /**
     * In the order list, "call" is shown as call, and any other value is treated as put.
     */
    private String direction;
    private String expend_asset;
    /**
     * Passed to AppUtils.formatTimestampMillis, so the value is read as milliseconds.
     */
    private long expire_time;
    private String max_profit;
    private String order_price;
    /**
     * The list adapter replaces this with the clamped, non-negative amount it displays.
     */
    private String profit;
    private String quote_asset;
    private String settle_index_price;
    /**
     * The list adapter renders 2 as settled and 1 as pending, and fills no profit views for any
     * other value.
     */
    private int state;
    private String strike_price;
    private String symbol;
    private String volume;
    /**
     * Not part of the received fields listed above; the list adapter sets it to the percentage
     * text it shows.
     */
    private String upPer; //界面展示

    public String getBase_asset() {
        return base_asset;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getExpend_asset() {
        return expend_asset;
    }

    public void setExpend_asset(String expend_asset) {
        this.expend_asset = expend_asset;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getMax_profit() {
        return max_profit;
    }

    public void setMax_profit(String max_profit) {
        this.max_profit = max_profit;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public String getSettle_index_price() {
        return settle_index_price;
    }

    public void setSettle_index_price(String settle_index_price) {
        this.settle_index_price = settle_index_price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStrike_price() {
        return strike_price;
    }

    public void setStrike_price(String strike_price) {
        this.strike_price = strike_price;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUpPer() {
        return upPer;
    }

    public void setUpPer(String upPer) {
        this.upPer = upPer;
    }
}
