/*
 * Holds the outcome of one network test: host, IP, time cost, whether a domain was used, and
 * whether it succeeded. Fields are plain values filled in through setters; no unit is defined here
 * for timeCost.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

public class NetTestInfo implements Serializable {
    private String host;
    private String ip;
    /*耗时*/
    private long timeCost;

    /**
     * Boolean fields keep an is prefix, while their setters drop it (setDomainUsed), following the
     * usual bean style.
     */
    private boolean isDomainUsed;

    private boolean isSuccessful;

    public NetTestInfo() {
    }

    public String getHost() {
        return host;
    }

    public String getIp() {
        return ip;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public boolean isDomainUsed() {
        return isDomainUsed;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setDomainUsed(boolean domainUsed) {
        isDomainUsed = domainUsed;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    @Override
    public String toString() {
        // The label reads NetDetectInfo and isSuccessful is not included, so this text alone does
        // not show whether the test succeeded.
        return "NetDetectInfo{host='" + host + '\''
                + ", ip='" + ip + '\''
                + ", timeCost=" + timeCost
                + ", isDomainUsed=" + isDomainUsed + '}';
    }
}
