/*
 * Holds the buy-side and sell-side freeze ratios as strings. This is the type of the
 * market_freeze_rate field in SwapConditionData, and both values stay null until set.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapFreezeRate implements Serializable {

    private String buy_rate; // 冻结比例

    private String sell_rate; // 冻结比例

    public String getBuy_rate() {
        return buy_rate;
    }

    public String getSell_rate() {
        return sell_rate;
    }

    public void setBuy_rate(String buy_rate) {
        this.buy_rate = buy_rate;
    }

    public void setSell_rate(String sell_rate) {
        this.sell_rate = sell_rate;
    }
}
