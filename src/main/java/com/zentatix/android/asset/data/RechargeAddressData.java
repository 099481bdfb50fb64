/*
 * Serializable holder for one recharge address entry: id, chain, asset, address, memo, name and a
 * creation time stored as a long. The four-argument constructor fills only address, asset, chain
 * and name, so id and memo stay null and created_at stays 0 until they are set.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

public class RechargeAddressData implements Serializable {
    private String id;
    private String chain;
    private String asset;
    private String address;
    private String memo;
    private String name;
    private long created_at;

    public RechargeAddressData() {
    }

    /**
     * The arguments come in the order address, asset, chain, name, which differs from the field
     * order, so callers passing strings by position must follow it.
     */
    public RechargeAddressData(String address, String asset, String chain, String name) {
        this.address = address;
        this.asset = asset;
        this.chain = chain;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getAsset() {
        return asset;
    }

    public String getChain() {
        return chain;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
