/*
 * Wraps the OTCOrderInfoData items of an order list; the list is stored and returned as the same
 * reference and is null until set.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;
import java.util.List;

public class OTCOrderListResult implements Serializable {
    private List<OTCOrderInfoData> items;

    public List<OTCOrderInfoData> getItems() {
        return items;
    }

    public void setItems(List<OTCOrderInfoData> items) {
        this.items = items;
    }
}
