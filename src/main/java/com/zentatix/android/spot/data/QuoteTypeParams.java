/*
 * Pairs a quote type string with a display name, plus a no-price flag and an integer introString,
 * as a serializable value object.
 */
package com.zentatix.android.spot.data;

import java.io.Serializable;

public class QuoteTypeParams implements Serializable {
    private String type;
    private String name;
    private boolean isNoPrice;
    /**
     * Stored and returned as given; nothing in this class interprets the number.
     */
    private int introString;

    /**
     * Leaves isNoPrice false and introString 0, the Java defaults for those fields.
     */
    public QuoteTypeParams(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public QuoteTypeParams(String type, String name, boolean isNoPrice, int introString) {
        this.type = type;
        this.name = name;
        this.isNoPrice = isNoPrice;
        this.introString = introString;
    }

    public int getIntroString() {
        return introString;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isNoPrice() {
        return isNoPrice;
    }

    public void setIntroString(int introString) {
        this.introString = introString;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNoPrice(boolean noPrice) {
    }
}
