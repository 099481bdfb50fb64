/*
 * A mutable bean with a getter and setter per field and no checks, so any field may be null. Being
 * Serializable, it can be put into a Bundle or Intent extra.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * One entry of the withdrawal address book: its name, chain, address and memo (tag).
 */
public class ChainAddressData implements Serializable {

    /**
     * Like every field here, it stays null until its setter is called.
     */
    private String id;
    private String name;
    private String chain;
    private String address;
    private String memo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
