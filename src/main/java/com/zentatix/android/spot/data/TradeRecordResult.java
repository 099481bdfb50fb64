/*
 * Wraps one page of trade match records together with its PageInfo; both are null until their
 * setters are called.
 */
package com.zentatix.android.spot.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class TradeRecordResult implements Serializable {

    private PageInfo page;
    /**
     * The getter returns this stored list itself, not a copy.
     */
    private List<MatchDetails> items;

    public List<MatchDetails> getItems() { return items;}

    public PageInfo getPage() { return page;}

    public void setItems(List<MatchDetails> items) { this.items = items;}

    public void setPage(PageInfo page) { this.page = page;}

}
