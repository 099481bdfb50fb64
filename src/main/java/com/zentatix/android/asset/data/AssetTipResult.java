/*
 * Wraps a list of AssetTipData under the single field item, which is null until set.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;
import java.util.List;

public class AssetTipResult implements Serializable {

    private List<AssetTipData> item;
    public List<AssetTipData> getItem() {
        return item;
    }

    public void setItem(List<AssetTipData> item) {
        this.item = item;
    }
}
