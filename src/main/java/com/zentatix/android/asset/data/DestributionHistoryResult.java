/*
 * Wraps the list of DestributionRecordData entries under items, which stays null until set.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;
import java.util.List;

public class DestributionHistoryResult implements Serializable {

    private List<DestributionRecordData> items;

    public List<DestributionRecordData> getItems() {
        return items;
    }

    public void setItems(List<DestributionRecordData> items) {
        this.items = items;
    }
}
