/*
 * Pairs two parallel result lists, the invite code items and page entries. Neither field has a
 * default, so each stays null until it is set.
 */
package com.zentatix.android.rebate.data;

import java.io.Serializable;
import java.util.List;

public class RebateInviteCodeList implements Serializable {
    private List<RebateInviteItemData> item;
    private List<RebateInvitePageData> page;

    public List<RebateInviteItemData> getItem() {
        return item;
    }

    public List<RebateInvitePageData> getPage() {
        return page;
    }

    public void setItem(List<RebateInviteItemData> item) {
        this.item = item;
    }

    public void setPage(List<RebateInvitePageData> page) {
        this.page = page;
    }
}
