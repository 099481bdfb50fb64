/*
 * Wraps a list of BidRankItemData rows. The list is stored and returned as given, and stays null
 * until set.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;
import java.util.List;

public class BidRankResult implements Serializable {
    private List<BidRankItemData> items;

    public List<BidRankItemData> getItems() {
        return this.items;
    }

    public void setItems(List<BidRankItemData> items) {
        this.items = items;
    }
}
