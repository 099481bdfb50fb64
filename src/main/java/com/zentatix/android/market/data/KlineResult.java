/*
 * Holds one K-line bar with open, close, high, low and volume kept as strings exactly as received,
 * and a long start time. Plain getters and setters, Serializable so a bar can be passed in a
 * Bundle or Intent.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

/**
 * One K-line bar of /pub/api/v1/hq/kline and of the "-kline-<period>" topic: prices and volume as
 * strings, as received, and the bar's start time. Field names match the payload keys.
 */
public class KlineResult implements Serializable {
    private String open;
    private String close;
    private String high;
    private String low;
    private String volume;
    /**
     * Stays 0 when the payload has no time key.
     */
    private long time;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
