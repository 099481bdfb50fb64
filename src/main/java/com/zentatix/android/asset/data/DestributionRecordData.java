/*
 * Holds one distribution entry: volume and asset_code, an id, a created_at time string, a mem text
 * and a user_account_type code. Everything except the int code is a string that is not parsed
 * here.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

public class DestributionRecordData implements Serializable {

    private String volume;
    private String asset_code;
    private String id;
    private String created_at;
    private String mem;
    /**
     * Defaults to 0 when never set; no code here interprets its values.
     */
    private int user_account_type;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMem() {
        return mem;
    }

    public int getUser_account_type() {
        return user_account_type;
    }

    public void setUser_account_type(int user_account_type) {
        this.user_account_type = user_account_type;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }
}
