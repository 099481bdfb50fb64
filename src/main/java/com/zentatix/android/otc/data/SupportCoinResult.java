/*
 * Pairs a fiat currency code with a list of coin names; the list is stored and returned as the
 * same reference and is null until set.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;
import java.util.List;

public class SupportCoinResult implements Serializable {
    private String currency;
    private List<String> items;

    public String getCurrency() {
        return currency;
    }

    public List<String> getItems() {
        return items;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
