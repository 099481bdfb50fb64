/*
 * Holds the trading conditions used for order entry: asset, margin mode, leverage limits,
 * precision, minimum and maximum sizes, fees, available balance and market freeze rates. Unlike
 * the other beans, most fields have defaults. If they are never set, callers get "0" strings, a
 * precision of 2 and a maximum leverage of 150 rather than null or 0. margin_mode and
 * user_leverage are strings here, while mixed_margin is an int.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapConditionData implements Serializable {

    /**
     *
     * market_freeze_rate : {"buy_rate":"冻结比例","sell_rate":"冻结比例"}
     * base_asset : 套保货币
     * margin_mode : 保证金模式（1 全仓，2 逐仓）
     */

    private String base_asset;
    /**
     * Kept as a string, not an int, so callers compare text values.
     */
    private String margin_mode;
    private String user_leverage;
    /**
     * Defaults to "0", so an unset balance reads as zero rather than null.
     */
    private String base_available = "0"; // 套保币可用余额
    /**
     * All three precisions default to 2 decimal places until set.
     */
    private int price_precision = 2; // 买入/卖出价格支持小数点位数
    private int volume_precision = 2; // 委托量支持小数点位数
    private int amount_precision = 2; // 金额支持小数点位数
    /**
     * The size, amount and volume limits all default to "0", so an unset max_volume cannot be told
     * apart from a real "0".
     */
    private String min_volume = "0"; // 委托张数最小不能小于
    private String min_amount = "0"; // 委托金额的最小值（乘数为1）
    private String max_volume = "0"; // 最大委托量（乘数为1）
    /**
     * Defaults to 150 until set.
     */
    private int max_leverage = 150; // 最大杠杆
    private String open_fee = "0"; // 开仓手续费
    private String close_fee = "0"; // 平仓手续费

    /**
     * Has no default, so it stays null until set, unlike most fields around it.
     */
    private SwapFreezeRate market_freeze_rate; // 市价委托冻结比例
    /**
     * Defaults to false, and its getter is named isChange_margin_mode.
     */
    private boolean change_margin_mode;
    /**
     * The int default 0 matches the value the comment gives for independent margin.
     */
    private int mixed_margin; // 混合保证金 1 混合 0 独立

    public int getAmount_precision() {
        return amount_precision;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getBase_available() {
        return base_available;
    }

    public String getClose_fee() {
        return close_fee;
    }

    public String getMargin_mode() {
        return margin_mode;
    }

    public SwapFreezeRate getMarket_freeze_rate() {
        return market_freeze_rate;
    }

    public int getMax_leverage() {
        return max_leverage;
    }

    public String getMax_volume() {
        return max_volume;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMin_volume() {
        return min_volume;
    }

    public int getMixed_margin() {
        return mixed_margin;
    }

    public String getOpen_fee() {
        return open_fee;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public String getUser_leverage() {
        return user_leverage;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public boolean isChange_margin_mode() {
        return change_margin_mode;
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

    public void setChange_margin_mode(boolean change_margin_mode) {
        this.change_margin_mode = change_margin_mode;
    }

    public void setClose_fee(String close_fee) {
        this.close_fee = close_fee;
    }

    public void setMargin_mode(String margin_mode) {
        this.margin_mode = margin_mode;
    }

    public void setMarket_freeze_rate(SwapFreezeRate market_freeze_rate) {
        this.market_freeze_rate = market_freeze_rate;
    }

    public void setMax_leverage(int max_leverage) {
        this.max_leverage = max_leverage;
    }

    public void setMax_volume(String max_volume) {
        this.max_volume = max_volume;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMin_volume(String min_volume) {
        this.min_volume = min_volume;
    }

    public void setMixed_margin(int mixed_margin) {
        this.mixed_margin = mixed_margin;
    }

    public void setOpen_fee(String open_fee) {
        this.open_fee = open_fee;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setUser_leverage(String user_leverage) {
        this.user_leverage = user_leverage;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }
}
