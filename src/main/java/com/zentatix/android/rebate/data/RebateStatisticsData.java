/*
 * Pairs a rebate currency with its total amount, both kept as strings and null until set.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;

public class RebateStatisticsData implements Serializable {
    private String rebate_currency;
    private String total;

    public String getRebate_currency() {
        return rebate_currency;
    }

    public String getTotal() {
        return total;
    }

    public void setRebate_currency(String rebate_currency) {
        this.rebate_currency = rebate_currency;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
