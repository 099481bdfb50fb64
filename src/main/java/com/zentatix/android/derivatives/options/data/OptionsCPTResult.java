/*
 * Pairs paging information in PageData with a list of OptionsCPTData items for one page of
 * results; both fields stay null until set.
 */
package com.zentatix.android.derivatives.options.data;

import com.zentatix.android.base.component.data.PageData;

import java.io.Serializable;
import java.util.List;

public class OptionsCPTResult implements Serializable {
    private PageData page;
    private List<OptionsCPTData> items;

    public List<OptionsCPTData> getItems() {
        return items;
    }

    public PageData getPage() {
        return page;
    }

    public void setItems(List<OptionsCPTData> items) {
        this.items = items;
    }

    public void setPage(PageData page) {
        this.page = page;
    }
}
