/*
 * One page of position results: PageData paging information plus a list of OptionsOPTData items,
 * both null until set.
 */
package com.zentatix.android.derivatives.options.data;

import com.zentatix.android.base.component.data.PageData;

import java.io.Serializable;
import java.util.List;

public class OptionsOPTResult implements Serializable {
    private PageData page;

    private List<OptionsOPTData> items;

    public List<OptionsOPTData> getItems() {
        return items;
    }

    public PageData getPage() {
        return page;
    }

    public void setItems(List<OptionsOPTData> items) {
        this.items = items;
    }

    public void setPage(PageData page) {
        this.page = page;
    }
}
