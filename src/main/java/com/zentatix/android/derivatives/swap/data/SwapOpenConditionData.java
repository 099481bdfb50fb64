/*
 * Holds four amounts as strings, each read and written through a getter and setter, with no
 * calculation of its own. Callers that need numbers must parse them.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapOpenConditionData implements Serializable{
    /**
     * Every field starts as "0", so a getter returns "0" rather than null when its setter was
     * never called. Passing null to a setter still stores null.
     */
    private String available_balance="0";
    private String supposed_margin_volume="0";
    private String supposed_open_volume="0";
    private String underlying_asset_unit="0";

    public String getAvailable_balance() {
        return available_balance;
    }

    public String getSupposed_margin_volume() {
        return supposed_margin_volume;
    }

    public String getSupposed_open_volume() {
        return supposed_open_volume;
    }

    public String getUnderlying_asset_unit() {
        return underlying_asset_unit;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public void setSupposed_margin_volume(String supposed_margin_volume) {
        this.supposed_margin_volume = supposed_margin_volume;
    }

    public void setSupposed_open_volume(String supposed_open_volume) {
        this.supposed_open_volume = supposed_open_volume;
    }

    public void setUnderlying_asset_unit(String underlying_asset_unit) {
        this.underlying_asset_unit = underlying_asset_unit;
    }
}
