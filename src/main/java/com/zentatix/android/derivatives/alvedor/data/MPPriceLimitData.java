/*
 * Holds up to six price-limit Strings, covering buy and sell bounds plus a maximum sell and a
 * minimum buy price, with no arithmetic or validation. AlveDorSymbolData uses the two-argument
 * constructor for its "0.2" defaults.
 */
package com.zentatix.android.derivatives.alvedor.data;

import java.io.Serializable;

public class MPPriceLimitData implements Serializable {

    private String buy_down, sell_up;

    private String buy_up, sell_down, maxSellPrice, minBuyPrice;

    /**
     * Leaves all six fields null.
     */
    public MPPriceLimitData() {
    }

    /**
     * Takes buy_down first and sell_up second and sets only those two; buy_up, sell_down,
     * maxSellPrice and minBuyPrice stay null.
     */
    public MPPriceLimitData(String buy_down, String sell_up) {
        this.sell_up= sell_up;
        this.buy_down= buy_down;
    }

    public String getBuy_down() {
        return buy_down;
    }

    public String getBuy_up() {
        return buy_up;
    }

    public String getMaxSellPrice() {
        return maxSellPrice;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public String getSell_down() {
        return sell_down;
    }

    public String getSell_up() {
        return sell_up;
    }

    public void setBuy_down(String buy_down) {
        this.buy_down = buy_down;
    }

    public void setBuy_up(String buy_up) {
        this.buy_up = buy_up;
    }

    public void setMaxSellPrice(String maxSellPrice) {
        this.maxSellPrice = maxSellPrice;
    }

    public void setMinBuyPrice(String minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setSell_down(String sell_down) {
        this.sell_down = sell_down;
    }

    public void setSell_up(String sell_up) {
        this.sell_up = sell_up;
    }

}
