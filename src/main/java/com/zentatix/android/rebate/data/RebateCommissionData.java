/*
 * A serializable holder of one currency's commission entry, with three text fields read and
 * written through getters and setters.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;

/**
 * The commission earned in one currency: its symbol, the volume and the currency's icon. Field
 * names match the payload keys (rebate_nums entries).
 */
public class RebateCommissionData implements Serializable {
    private String symbol;
    /**
     * Text, so the payload's decimal digits are kept as sent, without float rounding.
     */
    private String volume;
    private String icon;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
