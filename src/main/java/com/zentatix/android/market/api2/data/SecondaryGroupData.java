/*
 * Serializable group of market items with a category, a group label and a set of long values.
 * updateItems refreshes the item list in place, while the setters swap whole references.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SecondaryGroupData implements Serializable {

    private String category;
    private Set<Long> dateList;
    private String group;
    private List<MarketData> items;

    public String getCategory() {
        return this.category;
    }


    public Set<Long> getDateList() {
        return this.dateList;
    }

    public String getGroup() {
        return this.group;
    }

    public List<MarketData> getItems() {
        return this.items;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDateList(Set<Long> dateList) {
        this.dateList = dateList;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setItems(List<MarketData> items) {
        this.items = items;
    }

    /**
     * Keeps the existing list object when there is one, clearing and refilling it so any holder of
     * that list sees the new contents. A null argument leaves items empty but non-null, so
     * getItems returns a list after any call.
     */
    public void updateItems(List<MarketData> list) {
        List<MarketData> currentItems = this.items;
        if (currentItems == null) {
            this.items = new ArrayList();
        } else {
            currentItems.clear();
        }

        if (list != null) {
            this.items.addAll(list);
        }
    }
}
