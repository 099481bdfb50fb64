/*
 * Holds five String values, three subsidy amounts, an interest figure and num, as a serializable
 * bean with plain getters and setters.
 */
package com.zentatix.android.derivatives.alvedor.data;

import java.io.Serializable;

public class AlveDorShareData implements Serializable {

    /**
     * All five fields start null and are returned exactly as set; no parsing, rounding or defaults
     * happen here.
     */
    private String eth_subsidy, usdt_subsidy, btc_subsidy, interest, num;

    public String getBtc_subsidy() {
        return btc_subsidy;
    }

    public String getEth_subsidy() {
        return eth_subsidy;
    }

    public String getInterest() {
        return interest;
    }

    public String getNum() {
        return num;
    }

    public String getUsdt_subsidy() {
        return usdt_subsidy;
    }

    public void setBtc_subsidy(String btc_subsidy) {
        this.btc_subsidy = btc_subsidy;
    }

    public void setEth_subsidy(String eth_subsidy) {
        this.eth_subsidy = eth_subsidy;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUsdt_subsidy(String usdt_subsidy) {
        this.usdt_subsidy = usdt_subsidy;
    }
}
