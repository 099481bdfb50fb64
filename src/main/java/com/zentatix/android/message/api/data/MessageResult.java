/*
 * Serializable holder for one fetched page of messages: the item list plus its paging info, filled
 * through setters and read back by the presenter's onNext through the getters.
 */
package com.zentatix.android.message.api.data;

import java.io.Serializable;
import java.util.List;

public class MessageResult implements Serializable {
    private List<ZentatixMessage> items;
    private MPageInfo page;

    public List<ZentatixMessage> getItems() {
        return items;
    }

    public MPageInfo getPage() {
        return page;
    }

    public void setItems(List<ZentatixMessage> items) {
        this.items = items;
    }

    public void setPage(MPageInfo page) {
        this.page = page;
    }
}
