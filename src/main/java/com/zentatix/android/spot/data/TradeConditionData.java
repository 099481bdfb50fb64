/*
 * Holds per-pair trading conditions: asset names, available balances, three precisions, and
 * minimum volume and amount. Every field starts at a usable default: empty asset names, "0"
 * amounts and precision 2. reset switches only the asset names to a new pair, and toString prints
 * every field for inspection.
 */
package com.zentatix.android.spot.data;

import app.common.util.AppUtils;

import java.io.Serializable;

public class TradeConditionData implements Serializable {

    private String base_asset = "";
    /**
     * Balances and minimums are decimal strings defaulting to "0", so reads before any update
     * still return a numeric-looking value rather than null.
     */
    private String base_available = "0";
    private String quote_asset = "";
    private String quote_available = "0";
    /**
     * The precision defaults of 2 match the fixed precisions SpotMarketInfo.buildInfo gives a
     * provisional pair.
     */
    private int price_precision = 2;
    private int volume_precision = 2;
    private int amount_precision = 2;
    /**
     * The minimums are kept as strings like the balances; no comparison against them happens in
     * this class.
     */
    private String min_volume = "0";
    private String min_amount = "0";

    public int getAmount_precision() {
        return amount_precision;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getBase_available() {
        return base_available;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMin_volume() {
        return min_volume;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public String getQuote_available() {
        return quote_available;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    /**
     * Uses the same element order as SpotMarketInfo.buildInfo, with element 1 as base and element
     * 0 as quote. Balances, precisions and minimums are left as they were, so values from the
     * previous pair remain until set again.
     */
    public void reset(String symbolCode) {
        String[] pairChars = AppUtils.splitPairSymbol(symbolCode);
        setBase_asset(pairChars[1]);
        setQuote_asset(pairChars[0]);
    }

    public void setAmount_precision(int amount_precision) {
        this.amount_precision = amount_precision;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setBase_available(String base_available) {
        this.base_available = base_available;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMin_volume(String min_volume) {
        this.min_volume = min_volume;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public void setQuote_available(String quote_available) {
        this.quote_available = quote_available;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, quoting string values and printing ints
        // bare, e.g. TradeConditionData{base_asset='', base_available='0', ... price_precision=2,
        // ...}.
        final StringBuilder sb = new StringBuilder("TradeConditionData{");
        sb.append("base_asset='").append(base_asset).append('\'');
        sb.append(", base_available='").append(base_available).append('\'');
        sb.append(", quote_asset='").append(quote_asset).append('\'');
        sb.append(", quote_available='").append(quote_available).append('\'');
        sb.append(", price_precision=").append(price_precision);
        sb.append(", volume_precision=").append(volume_precision);
        sb.append(", amount_precision=").append(amount_precision);
        sb.append(", min_volume='").append(min_volume).append('\'');
        sb.append(", min_amount='").append(min_amount).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
