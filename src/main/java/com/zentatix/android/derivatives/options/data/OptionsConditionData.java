/*
 * Holds per-market trading conditions: available balances, open volumes, precisions, minimums, fee
 * rates, the user's permission flags and the underlying asset. Numeric values are kept as strings
 * except the three precisions, which are ints. The constructor sets the balance, volume, minimum
 * and fee fields to "0", the precisions to 2 and base_asset to empty, so a new instance reads as
 * zero before any data is set. The freeze rate, the permissions and both underlying fields stay
 * null.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

/**
 *  期权交易页面-集装箱数据
 */
public class OptionsConditionData implements Serializable {
    private String base_asset;
    private String base_available;
    private String role_base_available;
    private String open_volume;
    private String buy_open_volume;
    private String covered_open_volume;
    private String margin_open_volume;
    /**
     * Has no default in the constructor, so callers reading permissions must handle a null object.
     */
    private UserLevelAuth user_level_auth;
    //市场冻结保证金比例
    private String market_freeze_rate;
    /**
     * Precisions default to 2 both here and in the constructor, so a new instance starts at 2
     * decimal places until overwritten.
     */
    private int price_precision = 2;
    private int volume_precision = 2;
    private int amount_precision = 2;
    private String min_volume = "0";
    private String min_amount = "0";
    //开仓手续费比例
    private String open_fee = "0";
    //平仓手续费比例
    private String close_fee = "0";
    //标的物
    private String underlying_asset;
    /**
     * Like underlying_asset and market_freeze_rate, this is left null by the constructor, so its
     * getter can return null.
     */
    private String underlying_available;

    /**
     * Repeats the field initializers for the defaulted fields; base_asset becomes an empty string
     * rather than null.
     */
    public OptionsConditionData(){
        base_asset = "";
        base_available = "0";
        role_base_available = "0";
        open_volume = "0";
        buy_open_volume = "0";
        covered_open_volume = "0";
        margin_open_volume = "0";
        price_precision = 2;
        volume_precision = 2;
        amount_precision = 2;
        min_volume = "0";
        min_amount = "0";
        open_fee = "0";
        close_fee = "0";
    }

    /**
     * Precision getters return ints, while every other numeric value in this class comes back as a
     * string for the caller to parse.
     */
    public int getAmount_precision() {
        return amount_precision;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getBase_available() {
        return base_available;
    }

    public String getBuy_open_volume() {
        return buy_open_volume;
    }

    public String getClose_fee() {
        return close_fee;
    }

    public String getCovered_open_volume() {
        return covered_open_volume;
    }

    public String getMargin_open_volume() {
        return margin_open_volume;
    }

    /**
     * Returns null until set, unlike the fee rates, which start at "0".
     */
    public String getMarket_freeze_rate() {
        return market_freeze_rate;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMin_volume() {
        return min_volume;
    }

    public String getOpen_fee() {
        return open_fee;
    }

    public String getOpen_volume() {
        return open_volume;
    }

    public String getRole_base_available() {
        return role_base_available;
    }

    public UserLevelAuth getUser_level_auth() {
        return user_level_auth;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setBase_available(String base_available) {
        this.base_available = base_available;
    }

    public void setBuy_open_volume(String buy_open_volume) {
        this.buy_open_volume = buy_open_volume;
    }

    public void setCovered_open_volume(String covered_open_volume) {
        this.covered_open_volume = covered_open_volume;
    }

    public void setMargin_open_volume(String margin_open_volume) {
        this.margin_open_volume = margin_open_volume;
    }

    public void setMarket_freeze_rate(String market_freeze_rate) {
        this.market_freeze_rate = market_freeze_rate;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMin_volume(String min_volume) {
        this.min_volume = min_volume;
    }

    public void setOpen_fee(String open_fee) {
        this.open_fee = open_fee;
    }

    public void setClose_fee(String close_fee) {
        this.close_fee = close_fee;
    }

    public void setOpen_volume(String open_volume) {
        this.open_volume = open_volume;
    }

    public void setAmount_precision(int amount_precision) {
        this.amount_precision = amount_precision;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }

    public void setRole_base_available(String role_base_available) {
        this.role_base_available = role_base_available;
    }

    public void setUser_level_auth(UserLevelAuth user_level_auth) {
        this.user_level_auth = user_level_auth;
    }

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    public String getUnderlying_available() {
        return underlying_available;
    }

    public void setUnderlying_available(String underlying_available) {
        this.underlying_available = underlying_available;
    }
}
