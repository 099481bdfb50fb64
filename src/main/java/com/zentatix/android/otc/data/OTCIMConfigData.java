/*
 * Holds the three values for an instant-messaging login, an int app id, a user id and a user
 * signature, each with a plain getter and setter.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

public class OTCIMConfigData implements Serializable {
    private int sdkAppId;
    private String userId;
    private String userSig;

    /**
     * An unset app id reads as 0.
     */
    public int getSdkAppId() {
        return sdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
