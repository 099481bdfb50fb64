/*
 * Serializable row of minute-line values for one symbol: amount, average price, minute time, price
 * and volume. Every value is a plain string with a matching getter and setter and no validation,
 * so parsing and formatting are left to callers. A value that is never set stays null.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

public class MinlineData implements Serializable {
    private String amount;
    private String avg_price;
    private String mintime;
    private String price;
    private String symbol;
    private String volume;

    public String getAmount() {
        return this.amount;
    }

    public String getAvg_price() {
        return this.avg_price;
    }

    public String getMintime() {
        return this.mintime;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public void setMintime(String mintime) {
        this.mintime = mintime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
