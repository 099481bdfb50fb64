/*
 * Serializable snapshot of one swap symbol's current and next funding rate and its theory price,
 * all held as strings with no parsing or checks.
 */
package com.zentatix.android.contracts.api.swap.data;

import java.io.Serializable;

public class SwapInfoData implements Serializable {
    /**
     * Rates stay strings, so a caller comparing funding_rate with next_funding_rate must parse
     * both and handle null for a rate that was never set.
     */
    private String funding_rate;
    private String next_funding_rate;
    private String symbol;
    private String theory_price;

    public String getFunding_rate() {
        return funding_rate;
    }

    public String getNext_funding_rate() {
        return next_funding_rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTheory_price() {
        return theory_price;
    }

    public void setFunding_rate(String funding_rate) {
        this.funding_rate = funding_rate;
    }

    public void setNext_funding_rate(String next_funding_rate) {
        this.next_funding_rate = next_funding_rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTheory_price(String theory_price) {
        this.theory_price = theory_price;
    }
}
