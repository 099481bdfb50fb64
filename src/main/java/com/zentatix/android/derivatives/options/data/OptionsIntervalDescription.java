/*
 * Holds an amount string and a price_jump map from string keys to string values; the setter stores
 * the given map reference and the getter returns that same reference.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;
import java.util.Map;

public class OptionsIntervalDescription implements Serializable{

    private String amount;
    private Map<String,String> price_jump;

    public String getAmount() {
        return amount;
    }

    public Map<String, String> getPrice_jump() {
        return price_jump;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPrice_jump(Map<String, String> price_jump) {
        this.price_jump = price_jump;
    }
}
