/*
 * Pairs a number of decimal places with its display title and a selection flag. The two-argument
 * constructor leaves the flag false, and all three values can be changed later through setters.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;

public class KeepDecimalData implements Serializable {
    private int decimal;
    private String title;
    private boolean isSelected;

    public KeepDecimalData(int decimal, String title) {
        this.decimal = decimal;
        this.title = title;
    }

    public int getDecimal() {
        return decimal;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public KeepDecimalData(int decimal, String title, boolean isSelected) {
        this.decimal = decimal;
        this.title = title;
        this.isSelected = isSelected;
    }
}
