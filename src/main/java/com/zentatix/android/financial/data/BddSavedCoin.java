/*
 * Serializable holder for a saved-coin record: asset, its precision, gain asset, minimum amount, a
 * type code, a uid and the user's amount, with plain getters and setters. Amounts are kept as
 * Strings, so callers compare them through numeric helpers rather than as numbers. Of this class,
 * BddAccessDialog reads only the type, and it sends -1 in its place when no record is loaded.
 */
package com.zentatix.android.financial.data;

import java.io.Serializable;

public class BddSavedCoin implements Serializable {

    private String asset;

    private int asset_precision;

    private String gain_asset;

    private String min_amount;

    /**
     * Sent unchanged as the coin type in both the deposit and the withdraw requests.
     */
    private int type;

    private String uid;

    /**
     * The balance the withdraw check is compared against.
     */
    private String user_amount;

    public String getAsset() {
        return asset;
    }

    public int getAsset_precision() {
        return asset_precision;
    }

    public String getGain_asset() {
        return gain_asset;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_amount() {
        return user_amount;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setAsset_precision(int asset_precision) {
        this.asset_precision = asset_precision;
    }

    public void setGain_asset(String gain_asset) {
        this.gain_asset = gain_asset;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_amount(String user_amount) {
        this.user_amount = user_amount;
    }
}
