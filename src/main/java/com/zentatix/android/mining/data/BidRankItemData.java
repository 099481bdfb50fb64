/*
 * Holds one row of a bid ranking: the bidder's uid and nick name, the session id, a bid count, a
 * price and a status. Each field has a plain getter and setter with no checks.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class BidRankItemData implements Serializable {
    private int bid_times;
    private String nick_name;
    /**
     * The price is kept as a String, so nothing here parses or rounds it; callers compare or
     * format it themselves.
     */
    private String price;
    private String session_id;
    private int status;
    private String uid;

    public int getBid_times() {
        return this.bid_times;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUid() {
        return this.uid;
    }

    public void setBid_times(int bid_times) {
        this.bid_times = bid_times;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
