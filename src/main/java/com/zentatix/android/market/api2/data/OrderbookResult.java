/*
 * Serializable holder for one order book snapshot: ask and bid level lists plus symbol, trade and
 * volume figures, all kept as strings. It is filled through the no-arg constructor and setters,
 * and read back through getters that do no checks.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;
import java.util.List;

public class OrderbookResult implements Serializable {
    /**
     * Ask and bid stay null until set. The getters hand back the stored list object itself, so
     * changes made through a returned list also change this result.
     */
    private List<OrderbookData> ask;
    private List<OrderbookData> bid;
    private String maxVolume;
    private String symbol;
    private String trade;
    private String volume;

    public OrderbookResult() {
    }

    public List<OrderbookData> getAsk() {
        return this.ask;
    }

    public List<OrderbookData> getBid() {
        return this.bid;
    }

    public String getMaxVolume() {
        return this.maxVolume;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTrade() {
        return this.trade;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setAsk(List<OrderbookData> ask) {
        this.ask = ask;
    }

    public void setBid(List<OrderbookData> bid) {
        this.bid = bid;
    }

    public void setMaxVolume(String maxVolume) {
        this.maxVolume = maxVolume;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
