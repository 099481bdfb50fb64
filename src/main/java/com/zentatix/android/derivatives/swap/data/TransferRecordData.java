/*
 * Serializable history row whose getters and setters mirror the fields. getTypeValue turns the
 * numeric type into a direction label for display.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

/**
 * One row of the spot/swap transfer history (api/v1/asset/market_transfer).
 */
public class TransferRecordData implements Serializable {
    private String asset;
    // seconds since the epoch
    private long time;
    // 1: spot to swap, 2: swap to spot (the types the history asks for)
    private int type;
    private String volume;

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /** The direction shown in the list. */
    public String getTypeValue() {
        // Type 1 gives "Spot → Swap" and type 2 gives "Swap → Spot"; any other value, for example
        // 3, is shown as its number, "3".
        return type == 1 ? "Spot → Swap" : type == 2 ? "Swap → Spot" : String.valueOf(type);
    }
}
