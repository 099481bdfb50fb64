/*
 * Holds one quote snapshot: call and put price ratios, index price and multiplier kept as strings,
 * and a long timestamp. It has plain accessors only; no value is parsed or checked here, so
 * callers turn the strings into numbers as needed.
 */
package com.zentatix.android.derivatives.calrerex.data;

import java.io.Serializable;

/**
 * 记录的买涨、买跌比例
 * call_price_ratio	string	买涨价格比例
 * index_price		string	合约对应现货标的指数价格
 * multiplier		string	合约乘数
 * put_price_ratio	string	买跌价格比例
 * symbol			string	币种和资产
 * timestamp		long	最新的时间戳
 */
public class CalreRexQuoteData implements Serializable {
    private String call_price_ratio;
    private String index_price;
    /**
     * Kept as a string, like the multiplier in CalreRexSymbolData.
     */
    private String multiplier;
    private String put_price_ratio;
    private String symbol;
    /**
     * As a primitive long, this reads 0 until set, while every string field reads null.
     */
    private long timestamp;

    public String getCall_price_ratio() {
        return call_price_ratio;
    }

    public void setCall_price_ratio(String call_price_ratio) {
        this.call_price_ratio = call_price_ratio;
    }

    public String getIndex_price() {
        return index_price;
    }

    public void setIndex_price(String index_price) {
        this.index_price = index_price;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getPut_price_ratio() {
        return put_price_ratio;
    }

    public void setPut_price_ratio(String put_price_ratio) {
        this.put_price_ratio = put_price_ratio;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
