/*
 * Pairs one list of TransferRecordData entries with the PageData that describes its page, as a
 * serializable holder with no logic of its own.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.base.component.data.PageData;

import java.io.Serializable;
import java.util.List;

/**
 * 逐仓划转历史数据
 */
public class TransferHistoryData implements Serializable {

    public List<TransferRecordData> getList() {
        return list;
    }

    public void setList(List<TransferRecordData> list) {
        this.list = list;
    }

    public PageData getPage() {
        return page;
    }

    public void setPage(PageData page) {
        this.page = page;
    }

    /**
     * Both fields start null and no setter replaces null with an empty list, so callers should
     * check before iterating.
     */
    private List<TransferRecordData> list;
    private PageData page;
}
