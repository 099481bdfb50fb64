/*
 * Wraps one boolean, isOpenSwap, which is false until setOpenSwap is called.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapOpenState implements Serializable {
    private boolean isOpenSwap;

    public boolean isOpenSwap() {
        return isOpenSwap;
    }

    public void setOpenSwap(boolean openSwap) {
        isOpenSwap = openSwap;
    }
}
