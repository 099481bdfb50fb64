/*
 * Holds asset names, two quota limit strings, available balances and price and volume precision
 * for a condition screen as a plain mutable bean. Every getter returns the stored field unchanged,
 * and every setter overwrites it with no checks, so String values come back exactly as set,
 * including null. The class implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.zentatix.android.derivatives.alvedor.data;

import java.io.Serializable;

public class AlveDorConditionData implements Serializable {

    private String base_asset,quote_asset, day_quota_limit,avai_quota_limit;

    /**
     * base_available and quote_available start as "0" rather than null, so a getter called before
     * any setter returns a zero string; the other four String fields stay null until set.
     */
    private String base_available = "0", quote_available = "0";

    /**
     * Both precisions default to 2 when never set; the setters accept any int, including zero or
     * negative values.
     */
    private int price_precision=2,volume_precision=2;

    public String getAvai_quota_limit() {
        return avai_quota_limit;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getBase_available() {
        return base_available;
    }

    public String getDay_quota_limit() {
        return day_quota_limit;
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

    public void setAvai_quota_limit(String avai_quota_limit) {
        this.avai_quota_limit = avai_quota_limit;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setBase_available(String base_available) {
        this.base_available = base_available;
    }

    public void setDay_quota_limit(String day_quota_limit) {
        this.day_quota_limit = day_quota_limit;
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
}
