/*
 * Serializable page of recharge addresses: a list of RechargeAddressData items plus the PageData
 * describing that page. Both start null until set, so readers must handle a missing list or page.
 */
package com.zentatix.android.asset.data;

import com.zentatix.android.base.component.data.PageData;

import java.io.Serializable;
import java.util.List;

public class RechargeAddressManagerData implements Serializable {
    private List<RechargeAddressData> items;
    private PageData page;

    public List<RechargeAddressData> getItems() {
        return items;
    }

    public PageData getPage() {
        return page;
    }

    public void setItems(List<RechargeAddressData> items) {
        this.items = items;
    }

    public void setPage(PageData page) {
        this.page = page;
    }
}
