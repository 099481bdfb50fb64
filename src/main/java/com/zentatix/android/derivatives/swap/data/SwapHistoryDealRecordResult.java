/*
 * Pairs a list of SwapDealRecordData items with the PageInfo for that page. Both are filled
 * through setters and read back unchanged.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SwapHistoryDealRecordResult implements Serializable {
    /**
     * Null until setItems runs; there is no empty-list default.
     */
    private List<SwapDealRecordData> items;
    private PageInfo page;

    public List<SwapDealRecordData> getItems() {
        return items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setItems(List<SwapDealRecordData> items) {
        this.items = items;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
