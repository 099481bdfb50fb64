/*
 * Describes a top-level market group with a sort key, big group, group, market and category. It
 * holds its secondary groups in two forms: the items list as set, and subMaps, an
 * insertion-ordered map that callers fill through putSubMaps. Nothing here keeps the list and the
 * map in step; each changes only through its own setter or put.
 */
package com.zentatix.android.market.api2.data;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketGroupData implements Serializable {
    private int sort;
    private String big_group;
    private String group;
    private String market;
    private String big_category;
    private List<SecondaryGroupData> items;

    // Map of secondary group and its items.
    private Map<String, SecondaryGroupData> subMaps = new LinkedHashMap<>();

    public MarketGroupData() {
    }

    /**
     * The categoryId argument is stored as big_category.
     */
    public MarketGroupData(String big_group, String group, int sort, String market, String categoryId) {
        this.big_group = big_group;
        this.group = group;
        this.sort = sort;
        this.market = market;
        this.big_category = categoryId;
    }

    public String getBig_category() {
        return big_category;
    }

    public String getBig_group() {
        return big_group;
    }

    public String getGroup() {
        return group;
    }

    public List<SecondaryGroupData> getItems() {
        return items;
    }

    public String getMarket() {
        return market;
    }

    public int getSort() {
        return sort;
    }

    public Map<String, SecondaryGroupData> getSubMaps() {
        // Returns the live map, so changes made by the caller change this object.
        return subMaps;
    }

    public void putSubMaps(String key, SecondaryGroupData value) {
        subMaps.put(key, value);
    }

    public void setBig_category(String big_category) {
        this.big_category = big_category;
    }

    public void setBig_group(String big_group) {
        this.big_group = big_group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setItems(List<SecondaryGroupData> items) {
        this.items = items;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public SecondaryGroupData getSubMaps(String key) {
        // Returns null when the key has not been put.
        return subMaps.get(key);
    }
}
