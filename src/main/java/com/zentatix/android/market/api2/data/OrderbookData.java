/*
 * Represents one order-book row as trade, volume, sum and percentage strings, or a placeholder row
 * marked by plachHolder. copy builds a separate instance with the same five values, so the copy's
 * setters do not affect the original.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;

public class OrderbookData implements Serializable {

    private boolean plachHolder;
    private String trade;
    private String volume;
    private String sum;
    private String percentage;

    public OrderbookData() {
    }

    public OrderbookData(String trade, String volume) {
        this.trade = trade;
        this.volume = volume;
    }

    /**
     * A placeholder row leaves all four strings null.
     */
    public OrderbookData(boolean plachHolder) {
        this.plachHolder = plachHolder;
    }

    public OrderbookData copy() {
        // Copies field by field; the fields are immutable Strings and a boolean, so the copy
        // shares no mutable state with this row.
        OrderbookData copy = new OrderbookData();
        copy.setPercentage(this.percentage);
        copy.setPlachHolder(this.plachHolder);
        copy.setTrade(this.trade);
        copy.setVolume(this.volume);
        copy.setSum(this.sum);
        return copy;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getSum() {
        return sum;
    }

    public String getTrade() {
        return trade;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isPlachHolder() {
        return plachHolder;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPlachHolder(boolean plachHolder) {
        this.plachHolder = plachHolder;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
