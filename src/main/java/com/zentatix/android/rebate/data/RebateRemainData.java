/*
 * Holds a discount line string and an int remain count, which is 0 when not set.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;

public class RebateRemainData implements Serializable {
    private String discount_line;
    private int remain;

    public String getDiscount_line() {
        return discount_line;
    }

    public int getRemain() {
        return remain;
    }

    public void setDiscount_line(String discount_line) {
        this.discount_line = discount_line;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
