/*
 * Holds one page of closed positions: the item list and its PageInfo. Both start null until set.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SwapClosedPositionsResult implements Serializable {

    private List<SwapClosedPositionsData> items;

    private PageInfo page;

    public List<SwapClosedPositionsData> getItems() {
        return items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setItems(List<SwapClosedPositionsData> items) {
        this.items = items;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
