/*
 * Pairs a PageInfo paging object with a list of OptionsMatchDetails for one page of historical
 * deal records; both stay null until set.
 */
package com.zentatix.android.derivatives.options.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class OptionsHistoryDealRecordsResult implements Serializable {
    private PageInfo page;
    private List<OptionsMatchDetails> items;

    public List<OptionsMatchDetails> getItems() {
        return items;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setItems(List<OptionsMatchDetails> items) {
        this.items = items;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
