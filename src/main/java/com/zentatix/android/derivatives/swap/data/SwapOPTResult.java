/*
 * Pairs a list of SwapOPTData items with the PageInfo for that page, set and read through plain
 * accessors.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SwapOPTResult implements Serializable {
    /**
     * Null until setItems runs; there is no empty-list default.
     */
    private List<SwapOPTData> items;
    private PageInfo page;

    public List<SwapOPTData> getItems() {
        return items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setItems(List<SwapOPTData> items) {
        this.items = items;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
