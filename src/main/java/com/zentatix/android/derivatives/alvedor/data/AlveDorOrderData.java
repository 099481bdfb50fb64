/*
 * Holds one order's values: symbol and asset names, two long timestamps, direction, prices,
 * volumes, amounts, subsidy details and two int state codes. Amounts and prices are kept as
 * Strings and passed through untouched, so callers do any parsing. Only isBuyDirection interprets
 * a stored value; AlveDorOrderResult carries a list of these objects.
 */
package com.zentatix.android.derivatives.alvedor.data;

import android.text.TextUtils;

import java.io.Serializable;

public class AlveDorOrderData implements Serializable {

    private String base_asset, quote_asset, symbol;

    /**
     * created_at and expire_time default to 0 when never set; this class fixes no time unit for
     * them.
     */
    private long created_at, expire_time;

    /**
     * These values stay null until set and are never converted to numbers here.
     */
    private String direction, match_price, price, match_volume, volume, order_amount, interest_income,subsidy_asset,subsidy_amount;

    /**
     * match_state and state default to 0; the class gives no meaning to particular values.
     */
    private int match_state, state;

    private String index_price;

    public String getBase_asset() {
        return base_asset;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDirection() {
        return direction;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getIndex_price() {
        return index_price;
    }

    public String getInterest_income() {
        return interest_income;
    }

    public String getMatch_price() {
        return match_price;
    }

    public int getMatch_state() {
        return match_state;
    }

    public String getMatch_volume() {
        return match_volume;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public int getState() {
        return state;
    }

    public String getSubsidy_amount() {
        return subsidy_amount;
    }

    public String getSubsidy_asset() {
        return subsidy_asset;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * TextUtils.equals is null-safe and case-sensitive, so direction values of null, "Buy" or
     * "sell" all return false; only exactly "buy" returns true.
     */
    public boolean isBuyDirection() {
        return TextUtils.equals(direction, "buy");
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setIndex_price(String index_price) {
        this.index_price = index_price;
    }

    public void setInterest_income(String interest_income) {
        this.interest_income = interest_income;
    }

    public void setMatch_price(String match_price) {
        this.match_price = match_price;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public void setMatch_volume(String match_volume) {
        this.match_volume = match_volume;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubsidy_amount(String subsidy_amount) {
        this.subsidy_amount = subsidy_amount;
    }

    public void setSubsidy_asset(String subsidy_asset) {
        this.subsidy_asset = subsidy_asset;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
