/*
 * Holds one section title, set once by the constructor, as a ListGroup row.
 */
package com.zentatix.android.home.data;

/**
 * A section title row of the home list.
 */
public class ListTitleItemData implements ListGroup {
    private final String title;

    public ListTitleItemData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
