/*
 * Wraps one page of TradingOrderData items together with its PageInfo and three integer counters
 * named plan, profit and total.
 */
package com.zentatix.android.spot.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class TradingOrderResult implements Serializable {

    /**
     * These ints default to 0 and are only stored; no method compares them with the size of items.
     */
    private int plan;
    private int profit;
    private int total;
    private PageInfo page;
    /**
     * Null until setItems is called; the getter returns the stored list itself, not a copy.
     */
    private List<TradingOrderData> items;

    public List<TradingOrderData> getItems() { return items;}

    public PageInfo getPage() { return page;}

    public int getPlan() {
        return plan;
    }

    public int getProfit() {
        return profit;
    }

    public int getTotal() { return total;}

    public void setItems(List<TradingOrderData> items) { this.items = items;}

    public void setPage(PageInfo page) { this.page = page;}

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public void setTotal(int total) { this.total = total;}

}
