/*
 * Describes how much of an offering a user can still take: available and bought amounts, a maximum
 * quota and the user's uid, all Strings with plain accessors.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class IeoOfferingAvailableData implements Serializable {
    private String available_amount;
    private String bought_amount;
    /**
     * Unlike the other fields this one is camel case, so its accessors are getMaxQuota and
     * setMaxQuota.
     */
    private String maxQuota;
    private String uid;

    public String getAvailable_amount() {
        return this.available_amount;
    }

    public String getBought_amount() {
        return this.bought_amount;
    }

    public String getMaxQuota() {
        return this.maxQuota;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAvailable_amount(String available_amount) {
        this.available_amount = available_amount;
    }

    public void setBought_amount(String bought_amount) {
        this.bought_amount = bought_amount;
    }

    public void setMaxQuota(String maxQuota) {
        this.maxQuota = maxQuota;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
