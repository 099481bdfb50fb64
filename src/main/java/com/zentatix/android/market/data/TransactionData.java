/*
 * Serializable record of one trade for a symbol. It holds string amount, price and volume values,
 * a string sn, an int direction and a long time_us, with isBuy as its only derived value. Apart
 * from isBuy, the fields are set and read unchanged.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

public class TransactionData implements Serializable {
    private String amount;
    private int direction;
    private String price;
    private String sn;
    private String symbol;
    private long time_us;
    private String volume;



    public String getAmount() {
        return this.amount;
    }

    public int getDirection() {
        return this.direction;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSn() {
        return this.sn;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public long getTime_us() {
        return this.time_us;
    }

    public String getVolume() {
        return this.volume;
    }

    /**
     * True only when direction is 2. Any other value, including the default 0 of a field that was
     * never set, reads as not a buy.
     */
    public boolean isBuy() {
        return this.direction == 2;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime_us(long time_us) {
        this.time_us = time_us;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
