/*
 * Groups two FundRecordData lists, dist_his and recycle_his, that share one record type; each is
 * null until set, and the two are never merged.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;
import java.util.List;

public class FundRecordResult implements Serializable {

    private List<FundRecordData> dist_his;
    private List<FundRecordData> recycle_his;

    public List<FundRecordData> getDist_his() {
        return dist_his;
    }

    public void setDist_his(List<FundRecordData> dist_his) {
        this.dist_his = dist_his;
    }

    public List<FundRecordData> getRecycle_his() {
        return recycle_his;
    }

    public void setRecycle_his(List<FundRecordData> recycle_his) {
        this.recycle_his = recycle_his;
    }


}
