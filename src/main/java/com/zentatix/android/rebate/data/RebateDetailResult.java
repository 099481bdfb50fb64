/*
 * Holds a rebate detail response: a list of per-referral rows, a document string and a totals row,
 * all behind plain getters and setters.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;
import java.util.List;

public class RebateDetailResult implements Serializable {
    private List<RebateListData> lists;
    private String rebate_doc;
    /**
     * The totals row has the same type as the list entries, so its btc and usdt stay null until
     * setBTCAndUSDT is called on it.
     */
    private RebateListData totals;

    public List<RebateListData> getLists() {
        return lists;
    }

    public String getRebate_doc() {
        return rebate_doc;
    }

    public RebateListData getTotals() {
        return totals;
    }

    public void setLists(List<RebateListData> lists) {
        this.lists = lists;
    }

    public void setRebate_doc(String rebate_doc) {
        this.rebate_doc = rebate_doc;
    }

    public void setTotals(RebateListData totals) {
        this.totals = totals;
    }
}
