/*
 * Pairs a list of SwapMarginRecordData items with the PageInfo for that page, both set and read
 * through plain accessors.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SwapMarginResult implements Serializable {
    /**
     * Null until setItems runs; there is no empty-list default.
     */
    private List<SwapMarginRecordData> items;
    private PageInfo page;

    public List<SwapMarginRecordData> getItems() {
        return items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setItems(List<SwapMarginRecordData> items) {
        this.items = items;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
