/*
 * Carries a merchant's limits and quotes for both sides as parallel buy and sell fields: a status
 * int, minimum and maximum volume, minimum and maximum amount, a price and a map of payment types.
 * Limits and prices are Strings, so any comparison or arithmetic needs the reader to parse them
 * first. assets_enough, buy_status and sell_status are raw ints that this class does not
 * interpret. buy_lowest has no sell counterpart. Everything else is plain getters and setters.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;
import java.util.Map;

public class OTCBusinessInfoData implements Serializable {
    private int assets_enough;    // 是否满足发布订单的条件
    /**
     * Raw status int; an unset value reads as 0.
     */
    private int buy_status;
    private int sell_status;
    private String buy_min_volume; // 商家可以被买卖（出售）的最小数量
    /**
     * Sell-side twin of buy_min_volume; the same pairing holds for the max volume, amount and
     * price fields below.
     */
    private String sell_min_volume;
    private String buy_max_volume;
    private String sell_max_volume;
    private String buy_min_amount;// 商家可以被买卖（出售）的最小额度
    private String sell_min_amount;
    private String buy_max_amount;
    private String sell_max_amount;
    private String buy_price;// 商家的报价
    private String sell_price;
    private String buy_lowest;// 放单时的最低报价
    /**
     * Keyed by payment type String with a Boolean per key; Map.get returns null for a missing key
     * rather than false, so readers must handle an absent key apart from an explicit false.
     */
    private Map<String, Boolean> buy_paytype_list;
    private Map<String, Boolean> sell_paytype_list;

    /**
     * Returns the int unchanged; an unset field reads as 0.
     */
    public int getAssets_enough() {
        return assets_enough;
    }

    public String getBuy_lowest() {
        return buy_lowest;
    }

    public String getBuy_max_amount() {
        return buy_max_amount;
    }

    public String getBuy_max_volume() {
        return buy_max_volume;
    }

    public String getBuy_min_amount() {
        return buy_min_amount;
    }

    public String getBuy_min_volume() {
        return buy_min_volume;
    }

    /**
     * Returns the stored map itself, so changes made to it by the caller show up in this object
     * too.
     */
    public Map<String, Boolean> getBuy_paytype_list() {
        return buy_paytype_list;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public int getBuy_status() {
        return buy_status;
    }

    public String getSell_max_amount() {
        return sell_max_amount;
    }

    public String getSell_max_volume() {
        return sell_max_volume;
    }

    public String getSell_min_amount() {
        return sell_min_amount;
    }

    public String getSell_min_volume() {
        return sell_min_volume;
    }

    public Map<String, Boolean> getSell_paytype_list() {
        return sell_paytype_list;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getSell_status() {
        return sell_status;
    }

    public void setAssets_enough(int assets_enough) {
        this.assets_enough = assets_enough;
    }

    public void setBuy_lowest(String buy_lowest) {
        this.buy_lowest = buy_lowest;
    }

    public void setBuy_max_amount(String buy_max_amount) {
        this.buy_max_amount = buy_max_amount;
    }

    public void setBuy_max_volume(String buy_max_volume) {
        this.buy_max_volume = buy_max_volume;
    }

    public void setBuy_min_amount(String buy_min_amount) {
        this.buy_min_amount = buy_min_amount;
    }

    public void setBuy_min_volume(String buy_min_volume) {
        this.buy_min_volume = buy_min_volume;
    }

    /**
     * Keeps the passed map reference rather than a copy; the same holds for setSell_paytype_list.
     */
    public void setBuy_paytype_list(Map<String, Boolean> buy_paytype_list) {
        this.buy_paytype_list = buy_paytype_list;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public void setBuy_status(int buy_status) {
        this.buy_status = buy_status;
    }

    public void setSell_max_amount(String sell_max_amount) {
        this.sell_max_amount = sell_max_amount;
    }

    public void setSell_max_volume(String sell_max_volume) {
        this.sell_max_volume = sell_max_volume;
    }

    public void setSell_min_amount(String sell_min_amount) {
        this.sell_min_amount = sell_min_amount;
    }

    public void setSell_min_volume(String sell_min_volume) {
        this.sell_min_volume = sell_min_volume;
    }

    public void setSell_paytype_list(Map<String, Boolean> sell_paytype_list) {
        this.sell_paytype_list = sell_paytype_list;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }
}
