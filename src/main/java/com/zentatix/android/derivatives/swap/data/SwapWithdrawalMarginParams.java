/*
 * Carries a position id and an amount, both set by the constructor and changeable afterwards
 * through setters, with no checks on either value.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapWithdrawalMarginParams implements Serializable {
    private int pos_id;
    /**
     * A double, unlike the String amounts in the other holders, so it is subject to binary
     * floating-point rounding.
     */
    private double volume;

    public SwapWithdrawalMarginParams(int pos_id, double volume) {
        this.pos_id = pos_id;
        this.volume = volume;
    }

    public int getPos_id() {
        return pos_id;
    }

    public double getVolume() {
        return volume;
    }

    public void setPos_id(int pos_id) {
        this.pos_id = pos_id;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
