/*
 * Holds six int permission flags covering opening and closing of buy, margin-sell and covered-sell
 * positions, read and written through plain accessors.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

public class UserLevelAuth implements Serializable {
    /**
     * Each flag is an int rather than a boolean and defaults to 0 when not set; no value is
     * interpreted in this class, so callers decide what each number permits.
     */
    private int open_buy; //是否可以开买入
    private int open_margin_sell;  //是否可以开保证金卖出
    private int open_covered_sell;  //是否可以开备兑卖出
    private int close_margin_sell; //是否可以平保证金卖出
    private int close_covered_sell; //是否可以平备兑卖出
    private int close_buy; //是否可以平买入

    /**
     * Getters and setters appear in a different order from the field declarations, but each maps
     * one to one onto one of the six fields.
     */
    public int getClose_buy() {
        return close_buy;
    }

    public int getClose_covered_sell() {
        return close_covered_sell;
    }

    public int getOpen_margin_sell() {
        return open_margin_sell;
    }

    public int getClose_margin_sell() {
        return close_margin_sell;
    }

    public int getOpen_buy() {
        return open_buy;
    }

    public int getOpen_covered_sell() {
        return open_covered_sell;
    }

    public void setClose_buy(int close_buy) {
        this.close_buy = close_buy;
    }

    public void setClose_covered_sell(int close_covered_sell) {
        this.close_covered_sell = close_covered_sell;
    }

    public void setClose_margin_sell(int close_margin_sell) {
        this.close_margin_sell = close_margin_sell;
    }

    public void setOpen_buy(int open_buy) {
        this.open_buy = open_buy;
    }

    public void setOpen_covered_sell(int open_covered_sell) {
        this.open_covered_sell = open_covered_sell;
    }

    public void setOpen_margin_sell(int open_margin_sell) {
        this.open_margin_sell = open_margin_sell;
    }
}
