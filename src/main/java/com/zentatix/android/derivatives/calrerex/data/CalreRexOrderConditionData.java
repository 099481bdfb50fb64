/*
 * Holds one set of order conditions: amounts, limits and a rate kept as strings, plus integer
 * precisions for volume and price. It has only plain getters and setters, with no parsing or
 * validation, so callers decide how to read the numeric strings. Implementing Serializable lets
 * the whole object be written with Java serialization.
 */
package com.zentatix.android.derivatives.calrerex.data;

import java.io.Serializable;

public class CalreRexOrderConditionData implements Serializable {
    private String base_asset;
    private String base_available;//用于购买的资金余额
    private String avai_quota_limit; //用于校验订单金额的配额（相当于限额）
    private String position_qty;
    private String day_quota_limit; //当日配额
    private String price_limit_rate;
    /**
     * The two precision fields are ints and read 0 until set, while the string fields read null
     * until set.
     */
    private int volume_precision;
    private int price_precision;

    public String getBase_asset() {
        return base_asset;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public String getBase_available() {
        return base_available;
    }

    public void setBase_available(String base_available) {
        this.base_available = base_available;
    }

    public String getAvai_quota_limit() {
        return avai_quota_limit;
    }

    public void setAvai_quota_limit(String avai_quota_limit) {
        this.avai_quota_limit = avai_quota_limit;
    }

    public String getPosition_qty() {
        return position_qty;
    }

    public void setPosition_qty(String position_qty) {
        this.position_qty = position_qty;
    }

    public String getDay_quota_limit() {
        return day_quota_limit;
    }

    public void setDay_quota_limit(String day_quota_limit) {
        this.day_quota_limit = day_quota_limit;
    }

    public String getPrice_limit_rate() {
        return price_limit_rate;
    }

    public void setPrice_limit_rate(String price_limit_rate) {
        this.price_limit_rate = price_limit_rate;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }
}
