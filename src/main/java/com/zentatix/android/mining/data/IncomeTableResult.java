/*
 * Wraps a Trade whose gains_table holds the income rows; getLists reads through it.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;
import java.util.List;

public class IncomeTableResult implements Serializable {
    private Trade trade;

    /**
     * This is an inner class, not a static one, so each Trade instance is tied to an enclosing
     * IncomeTableResult.
     */
    public class Trade implements Serializable {
        private List<IncomeTableItemData> gains_table;

        public List<IncomeTableItemData> getGains_table() {
            return this.gains_table;
        }

        public void setGains_table(List<IncomeTableItemData> gains_table) {
            this.gains_table = gains_table;
        }
    }

    /**
     * It returns null both when trade is unset and when its table is unset, so callers cannot tell
     * the two cases apart.
     */
    public List<IncomeTableItemData> getLists() {
        Trade trade = this.trade;
        if (trade != null) {
            return trade.getGains_table();
        }
        return null;
    }

    public Trade getTrade() {
        return this.trade;
    }

    public void setTrade(Trade trade) {
        this.trade = trade;
    }
}
