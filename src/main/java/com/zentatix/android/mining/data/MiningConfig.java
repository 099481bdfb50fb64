/*
 * Holds an auction link, a pool link and a numeric status for mining; isOpen is the one value
 * derived from them.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class MiningConfig implements Serializable {
    private String auction_link;
    private String pool_link;
    private int status;

    public String getAuction_link() {
        return this.auction_link;
    }

    public String getPool_link() {
        return this.pool_link;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * This is true only when status is exactly 1. Both 0, the default before setStatus, and any
     * other value read as closed.
     */
    public boolean isOpen() {
        return 1 == this.status;
    }

    public void setAuction_link(String auction_link) {
        this.auction_link = auction_link;
    }

    public void setPool_link(String pool_link) {
        this.pool_link = pool_link;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
