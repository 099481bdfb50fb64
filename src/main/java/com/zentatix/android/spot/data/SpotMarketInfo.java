/*
 * Extends CopyMarketData with a factory that builds a provisional entry from a symbol id alone,
 * and with a check for whether code and id are both present.
 */
package com.zentatix.android.spot.data;

import android.text.TextUtils;

import app.common.util.AppUtils;

public class SpotMarketInfo extends CopyMarketData {

    /**
     * Uses element 1 of the split as base and element 0 as quote, and joins element 0 then element
     * 1 with a slash for the name, so elements ["X","Y"] give "X/Y". Precisions are fixed at 2,
     * and id and the min-unit fields stay unset.
     */
    public static SpotMarketInfo buildInfo(String symbolId) {
        SpotMarketInfo info = new SpotMarketInfo();
        info.setSymbol(symbolId);
        info.setCode(symbolId);
        String[] result = AppUtils.splitPairSymbol(symbolId);
        String base = result[1];
        String quote = result[0];
        info.setBase_asset(base);
        info.setQuote_asset(quote);
        String name = String.format("%1$s/%2$s", quote, base);
        info.setName(name);
        info.setPrice_precision(2);
        info.setAmount_precision(2);
        info.setVolume_precision(2);
        return info;
    }

    public boolean hasAvailableData() {
        // TextUtils.isEmpty counts null as empty, so an entry from buildInfo, which has no id,
        // reports false until applyLatestData supplies one.
        return !TextUtils.isEmpty(getCode()) && !TextUtils.isEmpty(getId());
    }
}
