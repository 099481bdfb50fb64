/*
 * A data holder with getters and setters only. It is Serializable so an entry can be passed
 * between screens in a Bundle.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * One fiat currency of /pub/api/v1/common/get_currency: its pair against USDT ("CNY_USDT"), its
 * display name and symbol ("¥"), and the rate (fiat per USDT). Field names match the payload keys.
 */
public class ExRateData implements Serializable {
    private String pair;
    private String name;
    private String symbol;
    /**
     * Kept as text, just as received, so callers parse it before doing arithmetic. For example,
     * "7.2" means 7.2 units of the fiat per USDT.
     */
    private String rate;
    /** Set on the list screen for the currency the user picked. */
    private boolean enable;

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
