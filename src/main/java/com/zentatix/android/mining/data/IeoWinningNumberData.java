/*
 * Records one drawn number: an asset code, the draw number as a String, the uid it belongs to and
 * a creation time, with plain accessors.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class IeoWinningNumberData implements Serializable {
    private String asset_code;
    /**
     * As a primitive long it stays 0 until set; this class does not fix its unit.
     */
    private long created_at;
    private String draw_no;
    private String uid;

    public String getAsset_code() {
        return this.asset_code;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public String getDraw_no() {
        return this.draw_no;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDraw_no(String draw_no) {
        this.draw_no = draw_no;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
