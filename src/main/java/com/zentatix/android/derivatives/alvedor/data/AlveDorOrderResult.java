/*
 * Pairs an MPPageInfo page descriptor with a list of AlveDorOrderData; both stay null until set,
 * so callers should check before iterating items.
 */
package com.zentatix.android.derivatives.alvedor.data;

import java.io.Serializable;
import java.util.List;

public class AlveDorOrderResult implements Serializable {

    private MPPageInfo page;

    private List<AlveDorOrderData> items;

    public List<AlveDorOrderData> getItems() {
        return items;
    }

    public MPPageInfo getPage() {
        return page;
    }

    public void setItems(List<AlveDorOrderData> items) {
        this.items = items;
    }

    public void setPage(MPPageInfo page) {
        this.page = page;
    }
}
