/*
 * Describes one order as a flat set of string, int, long and boolean fields with plain accessors,
 * holding prices, volumes, fees, trigger settings, position values and a list of MatchDetails
 * fills. Three predicates test order_type, direction and tri_type against fixed values, and two
 * stored boolean flags are named for closing and undo. No field is derived from another inside the
 * class, so each value is what its setter last stored or its Java default.
 */
package com.zentatix.android.spot.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TradingOrderData implements Serializable {

    /**
     * Prices, amounts, fees and profit figures are kept as strings, leaving numeric parsing and
     * formatting to callers.
     */
    private String mark_price;
    private String fee_asset;
    private String match_fee_amount;
    private String leverage;
    /**
     * Integer codes default to 0 when never set; of these, only order_type and tri_type are
     * interpreted in this class, by hasOrderType and isTriType.
     */
    private int open_mode;
    private String price_type;
    /**
     * displayVolume, plValue and rateOfPLValue are string fields that nothing in this class
     * computes; they hold whatever their setters were given.
     */
    private String displayVolume;
    /**
     * The field keeps the is prefix, while its accessors are isUndoInProgress and
     * setUndoInProgress.
     */
    private boolean isUndoInProgress;
    /**
     * close is an int and closing is a separate boolean; the class does not link or sync the two.
     */
    private int close;
    private boolean closing;
    private String plValue;
    private String rateOfPLValue;
    private String user_avg_open_price;
    /**
     * Declared long, so it holds second counts beyond the int range; it defaults to 0.
     */
    private long retain_seconds;
    private int order_type;
    private String tri_direction;
    private int tri_type;
    private String tri_err_msg;
    /**
     * Null until setMatches is called; the getter and setter share the list reference rather than
     * copying it.
     */
    private List<MatchDetails> matches;
    private String profit;
    private String profit_type;
    private String margin_mode;
    private String symbol_id;
    private String queue_amount;
    private String match_average;
    private String queue_price;
    private String min_volume;
    private String queue_volume;

    private String amount;
    private String base_asset;
    private String code;
    private String direction;
    private String match_amount;
    private String match_volume;
    private String name;
    private String oid;
    private String order_time;
    private String price;
    private String quote_asset;
    /**
     * state and type are stored unchanged; no method in this class reads or interprets them.
     */
    private int state;
    private int type;
    private String update_time;
    private String volume;
    private String market;
    private String tri_price;
    private String underlying_asset;
    /**
     * s_id and symbol_id are separate fields, and neither is filled from the other.
     */
    private String s_id;


    public String getAmount() { return amount;}

    public String getBase_asset() { return base_asset;}

    public int getClose() {
        return close;
    }

    public String getCode() { return code;}

    public String getDirection() { return direction;}

    public String getDisplayVolume() {
        return displayVolume;
    }

    public String getFee_asset() {
        return fee_asset;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getMargin_mode() {
        return margin_mode;
    }

    public String getMark_price() {
        return mark_price;
    }

    public String getMarket() { return market;}

    public String getMatch_amount() { return match_amount;}

    public String getMatch_average() {
        return match_average;
    }

    public String getMatch_fee_amount() { return match_fee_amount;}

    public String getMatch_volume() { return match_volume;}

    public List<MatchDetails> getMatches() { return matches;}

    public String getMin_volume() {
        return min_volume;
    }

    public String getName() { return name;}

    public String getOid() { return oid;}

    public int getOpen_mode() {
        return open_mode;
    }

    public String getOrder_time() { return order_time;}

    public int getOrder_type() {
        return order_type;
    }

    public String getPlValue() {
        return plValue;
    }

    public String getPrice() { return price;}

    public String getPrice_type() {
        return price_type;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfit_type() {
        return profit_type;
    }

    public String getQueue_amount() {
        return queue_amount;
    }

    public String getQueue_price() {
        return queue_price;
    }

    public String getQueue_volume() {
        return queue_volume;
    }

    public String getQuote_asset() { return quote_asset;}

    public String getRateOfPLValue() {
        return rateOfPLValue;
    }

    public long getRetain_seconds() {
        return retain_seconds;
    }

    public String getS_id() {
        return s_id;
    }

    public int getState() { return state;}

    public String getSymbol_id() {
        return symbol_id;
    }

    public String getTri_direction() {
        return tri_direction;
    }

    public String getTri_err_msg() {
        return tri_err_msg;
    }

    public String getTri_price() {
        return tri_price;
    }

    public int getTri_type() {
        return tri_type;
    }

    public int getType() { return type;}

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public String getUpdate_time() { return update_time;}

    public String getUser_avg_open_price() {
        return user_avg_open_price;
    }

    public String getVolume() { return volume;}

    /**
     * True only for order_type 13 or 18; for example 13 gives true, while 12 and the default 0
     * give false.
     */
    public boolean hasOrderType() {
        return order_type == 13
                || order_type == 18;
    }

    /**
     * Exact, case-sensitive match through TextUtils.equals: "buy" gives true, while "BUY", "sell"
     * or a null direction give false.
     */
    public boolean isBuyDirection() {
        return TextUtils.equals(direction, "buy");
    }

    /**
     * Returns the stored flag only; it is not derived from close, state or any other field.
     */
    public boolean isClosing() {
        return closing;
    }

    /**
     * True only when tri_type is 1, 2 or 3; the default 0 and any other value give false.
     */
    public boolean isTriType() {
        return tri_type == 1
                || tri_type == 2
                || tri_type == 3;
    }

    /**
     * Returns the stored flag, which is false by default and changes only through
     * setUndoInProgress.
     */
    public boolean isUndoInProgress() {
        return isUndoInProgress;
    }

    public void setAmount(String amount) { this.amount = amount;}

    public void setBase_asset(String base_asset) { this.base_asset = base_asset;}

    public void setClose(int close) {
        this.close = close;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public void setCode(String code) { this.code = code;}

    public void setDirection(String direction) { this.direction = direction;}

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public void setFee_asset(String fee_asset) {
        this.fee_asset = fee_asset;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMargin_mode(String margin_mode) {
        this.margin_mode = margin_mode;
    }

    public void setMark_price(String mark_price) {
        this.mark_price = mark_price;
    }

    public void setMarket(String market) { this.market = market;}

    public void setMatch_amount(String match_amount) { this.match_amount = match_amount;}

    public void setMatch_average(String match_average) {
        this.match_average = match_average;
    }

    public void setMatch_fee_amount(String match_fee_amount) { this.match_fee_amount = match_fee_amount;}

    public void setMatch_volume(String match_volume) { this.match_volume = match_volume;}

    /**
     * Stores the caller's list itself, so later changes to that list show through getMatches.
     */
    public void setMatches(List<MatchDetails> matches) { this.matches = matches;}

    public void setMin_volume(String min_volume) {
        this.min_volume = min_volume;
    }

    public void setName(String name) { this.name = name;}

    public void setOid(String oid) { this.oid = oid;}

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOrder_time(String order_time) { this.order_time = order_time;}

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPlValue(String plValue) {
        this.plValue = plValue;
    }

    public void setPrice(String price) { this.price = price;}

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfit_type(String profit_type) {
        this.profit_type = profit_type;
    }

    public void setQueue_amount(String queue_amount) {
        this.queue_amount = queue_amount;
    }

    public void setQueue_price(String queue_price) {
        this.queue_price = queue_price;
    }

    public void setQueue_volume(String queue_volume) {
        this.queue_volume = queue_volume;
    }

    public void setQuote_asset(String quote_asset) { this.quote_asset = quote_asset;}

    public void setRateOfPLValue(String rateOfPLValue) {
        this.rateOfPLValue = rateOfPLValue;
    }

    public void setRetain_seconds(long retain_seconds) {
        this.retain_seconds = retain_seconds;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setState(int state) { this.state = state;}

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    public void setTri_direction(String tri_direction) {
        this.tri_direction = tri_direction;
    }

    public void setTri_err_msg(String tri_err_msg) {
        this.tri_err_msg = tri_err_msg;
    }

    public void setTri_price(String tri_price) {
        this.tri_price = tri_price;
    }

    public void setTri_type(int tri_type) {
        this.tri_type = tri_type;
    }

    public void setType(int type) { this.type = type;}

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name
     * isUndoInProgress.
     */
    public void setUndoInProgress(boolean undoInProgress) {
        isUndoInProgress = undoInProgress;
    }

    public void setUpdate_time(String update_time) { this.update_time = update_time;}

    public void setUser_avg_open_price(String user_avg_open_price) { this.user_avg_open_price = user_avg_open_price;}

    public void setVolume(String volume) { this.volume = volume;}

}
