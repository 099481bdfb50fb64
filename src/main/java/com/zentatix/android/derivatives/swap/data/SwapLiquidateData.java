/*
 * Carries a single boolean, is_liquidate, which is false until its setter is called.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapLiquidateData implements Serializable {
    private boolean is_liquidate;

    public boolean isIs_liquidate() {
        return is_liquidate;
    }

    public void setIs_liquidate(boolean is_liquidate) {
        this.is_liquidate = is_liquidate;
    }
}
