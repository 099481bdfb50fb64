/*
 * Groups two CoinType lists, all and rec, returned together; either stays null if never set, so
 * callers must check before iterating.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;
import java.util.List;

public class AssetCoinTypeResult implements Serializable {

    private List<CoinType> all;
    private List<CoinType> rec;

    public List<CoinType> getAll() {
        return all;
    }

    public void setAll(List<CoinType> all) {
        this.all = all;
    }

    public List<CoinType> getRec() {
        return rec;
    }

    public void setRec(List<CoinType> rec) {
        this.rec = rec;
    }



}
