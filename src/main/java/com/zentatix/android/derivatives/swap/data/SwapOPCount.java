/*
 * Serializable holder of one count, with a no-argument constructor and a setter; total stays 0
 * until it is set.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

/**
 * Number of open positions, shown in the positions tab title.
 */
public class SwapOPCount implements Serializable {

    private int total;

    public SwapOPCount() {
    }

    public SwapOPCount(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
