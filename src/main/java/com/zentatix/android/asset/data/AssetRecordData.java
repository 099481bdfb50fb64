/*
 * Holds one history entry as flat fields with plain getters and setters and no logic of its own.
 * Amounts, hashes, times, counts and ids are kept as strings. state, trans_type and direction are
 * int codes that this class does not interpret.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 资产充值提币的历史记录
 *
 */
public class AssetRecordData implements Serializable {

    /**
     * Status code; reads 0 when never set, since ints default to 0, so an unset value can't be
     * told apart from a real 0.
     */
    private int state;
    private String tx_url;
    private String fee_volume;
    private String asset;
    /**
     * Transaction type code; like state, it is not validated here.
     */
    private int trans_type;
    private String create_time;
    /**
     * Kept as a string, so any numeric comparison needs a parse by the caller.
     */
    private String confirmed_num;
    private int direction;
    private String tx_hash;
    private String receiver_addr;
    private String id;
    private String volume;
    private String chain;
    /**
     * Icon reference for this entry's asset, kept separately from the asset code.
     */
    private String asset_icon;

    public String getAsset_icon() {
        return asset_icon;
    }

    public void setAsset_icon(String asset_icon) {
        this.asset_icon = asset_icon;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTx_url() {
        return tx_url;
    }

    public void setTx_url(String tx_url) {
        this.tx_url = tx_url;
    }

    public String getFee_volume() {
        return fee_volume;
    }

    public void setFee_volume(String fee_volume) {
        this.fee_volume = fee_volume;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getConfirmed_num() {
        return confirmed_num;
    }

    public void setConfirmed_num(String confirmed_num) {
        this.confirmed_num = confirmed_num;
    }

    public String getTx_hash() {
        return tx_hash;
    }

    public void setTx_hash(String tx_hash) {
        this.tx_hash = tx_hash;
    }

    public String getReceiver_addr() {
        return receiver_addr;
    }

    public void setReceiver_addr(String receiver_addr) {
        this.receiver_addr = receiver_addr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }
}
