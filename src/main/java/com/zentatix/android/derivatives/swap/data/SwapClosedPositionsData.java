/*
 * Holds one closed-position record as a flat bean. Amounts, prices, leverage and profit are kept
 * as strings, and nothing here parses them, so their precision is whatever the source gave. Modes,
 * types and state are ints, and the two times are longs. isOpenLong is the only derived method.
 * The name field is bound by fastjson to the key "symbol_name".
 */
package com.zentatix.android.derivatives.swap.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SwapClosedPositionsData implements Serializable {

    private String symbol;
    private String underlying_asset;
    private String s_id;
    /**
     * An int that no method here interprets; it is 0 until set.
     */
    private int margin_mode;
    private String leverage;
    private String volume;
    private String avg_close_price;
    /**
     * isOpenLong compares only this field with 1, so the default 0 counts as not long.
     */
    private int open_mode;
    /**
     * open_time and deal_time are longs and are 0 until set; no code here converts them.
     */
    private long open_time;
    private long deal_time;
    private String user_avg_open_price;
    private String symbol_id;
    /**
     * Closed profit and its rate are kept as text with no rounding applied here.
     */
    private String closed_profit;
    private String closed_profit_rate;
    private String code;
    /**
     * fastjson reads and writes this field under "symbol_name", so a key called "name" does not
     * fill it.
     */
    @JSONField(name = "symbol_name")
    private String name;
    /**
     * tri_type and state are plain ints, 0 until set, and no method here interprets them.
     */
    private int tri_type;
    private String profit;
    private int state;
    /**
     * Named in camelCase, unlike the snake_case fields around it, so its property name keeps that
     * spelling.
     */
    private String positionVol;

    public String getAvg_close_price() {
        return avg_close_price;
    }

    public String getClosed_profit() {
        return closed_profit;
    }

    public String getClosed_profit_rate() {
        return closed_profit_rate;
    }

    public String getCode() {
        return code;
    }

    public long getDeal_time() {
        return deal_time;
    }

    public String getLeverage() {
        return leverage;
    }

    public int getMargin_mode() {
        return margin_mode;
    }

    /**
     * Returns the value fastjson bound from the "symbol_name" key.
     */
    public String getName() {
        return name;
    }

    public int getOpen_mode() {
        return open_mode;
    }

    public long getOpen_time() {
        return open_time;
    }

    public String getPositionVol() {
        return positionVol;
    }

    public String getProfit() {
        return profit;
    }

    public String getS_id() {
        return s_id;
    }

    public int getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public int getTri_type() {
        return tri_type;
    }

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public String getUser_avg_open_price() {
        return user_avg_open_price;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * open_mode 1 gives true; 2, the default 0 or any other value gives false.
     */
    public boolean isOpenLong() {
        return this.open_mode == 1;
    }

    public void setAvg_close_price(String avg_close_price) {
        this.avg_close_price = avg_close_price;
    }

    public void setClosed_profit(String closed_profit) {
        this.closed_profit = closed_profit;
    }

    public void setClosed_profit_rate(String closed_profit_rate) {
        this.closed_profit_rate = closed_profit_rate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeal_time(long deal_time) {
        this.deal_time = deal_time;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMargin_mode(int margin_mode) {
        this.margin_mode = margin_mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOpen_time(long open_time) {
        this.open_time = open_time;
    }

    public void setPositionVol(String positionVol) {
        this.positionVol = positionVol;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    public void setTri_type(int tri_type) {
        this.tri_type = tri_type;
    }

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    public void setUser_avg_open_price(String user_avg_open_price) {
        this.user_avg_open_price = user_avg_open_price;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
