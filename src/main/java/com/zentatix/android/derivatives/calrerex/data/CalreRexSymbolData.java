/*
 * Describes one tradable symbol's settings, with prices, rates and the multiplier kept as strings
 * and durations and precisions as ints. The order list adapter reads multiplier, price_precision
 * and max_return_rate to compute breakeven and pending profit, and the dialog adapter shows name.
 * buildEntityByCode builds a partial entry from just a pair code and an index code.
 */
package com.zentatix.android.derivatives.calrerex.data;

import app.common.util.AppUtils;

import java.io.Serializable;

/**
 * 代表的期权（BTCUSDT）
 *
 *
 *base_asset	string	合约基础资产
 * code	string	合约代码
 * duration	int	    合约时长
 * multiplier	string	合约乘数
 * index_code	string	标的指数代码
 * max_return_rate	string	单个订单最大的回报率
 * name	string	合约名称
 * price_limit_rate	string	成交价格与指数之差的最大范围（比例）
 * quote_asset	string	合约持仓的计价资产
 * volume_precision 数量精度
 * price_precision 价格精度
 */


public class CalreRexSymbolData implements Serializable {
    private String base_asset;
    private String code;
    private int duration;
    private String index_code;
    private String max_return_rate;
    private String multiplier;
    private String name;
    private String price_limit_rate;
    private int price_precision;
    private String quote_asset;
    private int volume_precision;


    /**
     * Builds an entry from a code and an index code only. Name is the code itself and price
     * precision is fixed at 2. Multiplier, max_return_rate, duration, volume precision and
     * price_limit_rate are left null or 0. AppUtils.splitPairSymbol must return at least two
     * elements, or the read of index 1 throws.
     */
    public static CalreRexSymbolData buildEntityByCode(String originCode, String originIndex){
        CalreRexSymbolData symbolData = new CalreRexSymbolData();
        symbolData.setCode(originCode);
        symbolData.setIndex_code(originIndex);
        String[] strings = AppUtils.splitPairSymbol(originCode);
        // Element 1 becomes the base asset and element 0 the quote asset, the reverse of their
        // array order.
        String firstSymbol = strings[1];
        String secondSymbol = strings[0];
        symbolData.setBase_asset(firstSymbol );
        symbolData.setQuote_asset(secondSymbol );
        // This fixed 2 is the precision the order list uses when dividing for breakeven on such
        // entries.
        symbolData.setPrice_precision(2);
        symbolData.setName(originCode);
        return symbolData;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getIndex_code() {
        return index_code;
    }

    public void setIndex_code(String index_code) {
        this.index_code = index_code;
    }

    public String getMax_return_rate() {
        return max_return_rate;
    }

    public void setMax_return_rate(String max_return_rate) {
        this.max_return_rate = max_return_rate;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice_limit_rate() {
        return price_limit_rate;
    }

    public void setPrice_limit_rate(String price_limit_rate) {
        this.price_limit_rate = price_limit_rate;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }
}
