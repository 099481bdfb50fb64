/*
 * One page of an order list response: the orders plus PageInfo for paging. Both read null until
 * set.
 */
package com.zentatix.android.derivatives.calrerex.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

// 订单列表响应数据
public class CalreRexOrderResult implements Serializable {
    private List<CalreRexOrderData> items;
    private PageInfo page;

    public List<CalreRexOrderData> getItems() {
        return items;
    }

    public void setItems(List<CalreRexOrderData> items) {
        this.items = items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
