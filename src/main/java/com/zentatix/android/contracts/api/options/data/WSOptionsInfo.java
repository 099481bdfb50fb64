/*
 * Serializable holder for one symbol's option market figures: mark and theory price, iv, delta,
 * gamma, theta, vega, leverage and open positions. Every value is kept as a String, so callers
 * must parse numbers themselves and must handle null for any value that was never set.
 */
package com.zentatix.android.contracts.api.options.data;

import java.io.Serializable;

public class WSOptionsInfo implements Serializable {
    private String symbol;

    /**
     * The accessors keep the snake_case field names, for example getMark_price. None of them
     * converts or validates; each returns exactly the string last stored.
     */
    private String open_positions;
    private String mark_price;
    private String iv;
    private String theta;
    private String leverage;
    private String gamma;
    private String delta;
    private String theory_price;
    private String vega;

    public String getDelta() {
        return delta;
    }

    public String getGamma() {
        return gamma;
    }

    public String getIv() {
        return iv;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getMark_price() {
        return mark_price;
    }

    public String getOpen_positions() {
        return open_positions;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTheory_price() {
        return theory_price;
    }

    public String getTheta() {
        return theta;
    }

    public String getVega() {
        return vega;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMark_price(String mark_price) {
        this.mark_price = mark_price;
    }

    public void setOpen_positions(String open_positions) {
        this.open_positions = open_positions;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTheory_price(String theory_price) {
        this.theory_price = theory_price;
    }

    public void setTheta(String theta) {
        this.theta = theta;
    }

    public void setVega(String vega) {
        this.vega = vega;
    }
}
