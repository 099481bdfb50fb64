/*
 * Keeps a buy price and a sell price as Strings with plain accessors; both are null until set, and
 * any numeric use needs them parsed.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

public class OTCQuoteData implements Serializable {
    private String buy_price;
    private String sell_price;

    public String getBuy_price() {
        return buy_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
