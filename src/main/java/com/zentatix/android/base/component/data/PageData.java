/*
 * Plain bean holding two paging integers, total and page_size, through getters and setters; it
 * implements Serializable so Java serialization can carry it.
 */
package com.zentatix.android.base.component.data;

import java.io.Serializable;

public class PageData implements Serializable{
    private int total;
    private int page_size;

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
