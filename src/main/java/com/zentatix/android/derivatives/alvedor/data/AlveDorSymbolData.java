/*
 * Describes a trading symbol: code, index code, asset pair, display name, price-limit rates,
 * duration and precisions. The constructor gives every instance a default MPPriceLimitData, and
 * buildEntityByCode fills an instance from a pair code split by AppUtils.splitPairSymbol. getName
 * returns the stored name, while getName2 builds a label from the two asset fields.
 */
package com.zentatix.android.derivatives.alvedor.data;

import app.common.util.AppUtils;

import java.io.Serializable;

public class AlveDorSymbolData implements Serializable {

    private String code, index_code, base_asset, quote_asset, name;

    private MPPriceLimitData price_limit_rate;

    private long duration;

    private int price_precision, volume_precision;

    public AlveDorSymbolData() {
        // Each instance starts with an MPPriceLimitData whose buy_down and sell_up are "0.2"; that
        // object's other four fields remain null. A later setPrice_limit_rate call can replace it,
        // including with null.
        this.price_limit_rate = new MPPriceLimitData("0.2", "0.2");
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getCode() {
        return code;
    }

    public long getDuration() {
        return duration;
    }

    public String getIndex_code() {
        return index_code;
    }

    /**
     * Formats quote_asset first, then base_asset, joined by a slash; a null field prints as
     * "null", so quote "A" with base unset gives "A/null".
     */
    public String getName2() {
        return String.format("%s/%s", quote_asset, base_asset);
    }

    public MPPriceLimitData getPrice_limit_rate() {
        return price_limit_rate;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setIndex_code(String index_code) {
        this.index_code = index_code;
    }

    public void setPrice_limit_rate(MPPriceLimitData price_limit_rate) {
        this.price_limit_rate = price_limit_rate;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the two split parts crosswise: part 0 becomes quote_asset and part 1 becomes
     * base_asset, while name is "part0/part1". For parts ["A","B"] this gives base "B", quote "A",
     * name "A/B", and getName2 also returns "A/B". Duration and both precisions stay 0. If the
     * split yields fewer than two elements, the array indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public static AlveDorSymbolData buildEntityByCode(String code, String indexCode) {
        AlveDorSymbolData symbolData = new AlveDorSymbolData();
        symbolData.setCode(code);
        symbolData.setIndex_code(indexCode);
        String[] splitSymbols = AppUtils.splitPairSymbol(code);
        String baseAsset = splitSymbols[0];
        String quoteAsset = splitSymbols[1];
        symbolData.setBase_asset(quoteAsset);
        symbolData.setQuote_asset(baseAsset);
        symbolData.setName(String.format("%1$s/%2$s", baseAsset, quoteAsset));
        return symbolData;
    }
}
