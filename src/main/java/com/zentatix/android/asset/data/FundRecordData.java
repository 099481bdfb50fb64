/*
 * Holds one fund record: amount, uid, asset_code and dist_time, plus take_back_time and
 * taken_back_amount for funds taken back, and an int type. Every value except type is a string
 * that this class neither parses nor checks.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

public class FundRecordData implements Serializable {

    private String amount;
    private String uid;
    private String asset_code;
    private String dist_time;
    /**
     * Int code defaulting to 0; no code here gives its values a meaning.
     */
    private int type;
    /**
     * take_back_time and taken_back_amount stay null on records that never set them.
     */
    private String take_back_time;
    private String taken_back_amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public String getDist_time() {
        return dist_time;
    }

    public void setDist_time(String dist_time) {
        this.dist_time = dist_time;
    }

    public String getTake_back_time() {
        return take_back_time;
    }

    public void setTake_back_time(String take_back_time) {
        this.take_back_time = take_back_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTaken_back_amount() {
        return taken_back_amount;
    }

    public void setTaken_back_amount(String taken_back_amount) {
        this.taken_back_amount = taken_back_amount;
    }
}
