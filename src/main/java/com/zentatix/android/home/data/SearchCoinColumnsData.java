/*
 * Holds a search tab's type code and title, both fixed at construction and read-only afterwards.
 */
package com.zentatix.android.home.data;

/**
 * One tab of the coin search pager: its type (0 spot, 1 contract) and its title.
 */
public class SearchCoinColumnsData {
    private final int type;
    private final String name;

    public SearchCoinColumnsData(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
