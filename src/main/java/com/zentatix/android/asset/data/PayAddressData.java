/*
 * Holds one payment address with its memo, confirms count and chain, plus a selection flag.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 支付地址实体
 *
 */
public class PayAddressData implements Serializable {
    private String address;
    private String memo;
    /**
     * An int, so it reads 0 when never set.
     */
    private int confirms; //confirms number

    private String chain;
    /**
     * Changed only by setSelected; nothing here keeps it unique across a list.
     */
    private boolean isSelected;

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

    public int getConfirms() {
        return confirms;
    }

    public void setConfirms(int confirms) {
        this.confirms = confirms;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
