/*
 * Holds one page of history: page carries the PageInfo paging data, items the entries, and assets
 * a list of asset code strings. Each of the three is null until set.
 */
package com.zentatix.android.asset.data;

import com.zentatix.android.base.component.data.PageInfo;

import java.io.Serializable;
import java.util.List;

public class AssetRecordResult implements Serializable {

    private PageInfo page;
    private List<AssetRecordData> items;

    private List<String> assets;

    public List<String> getAssets() { return assets; }

    public void setAssets(List<String> assets) {
        this.assets = assets;
    }
    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<AssetRecordData> getItems() {
        return items;
    }

    public void setItems(List<AssetRecordData> items) {
        this.items = items;
    }
}
