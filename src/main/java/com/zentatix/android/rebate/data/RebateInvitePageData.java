/*
 * Holds the link to the next older invite code page and tells whether paging has ended.
 */
package com.zentatix.android.rebate.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Paging of the invite code list: prev is the link of the next older page, empty (or the text
 * "null") once the last page has been read. Field names match the payload keys.
 */
public class RebateInvitePageData implements Serializable {
    private String prev;

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    /** True when there is no older page to load. */
    public boolean isPrevNull() {
        // For example null, "" and "null" all give true, while any other link gives false.
        return TextUtils.isEmpty(prev) || "null".equals(prev);
    }
}
