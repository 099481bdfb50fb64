/*
 * Describes one auction session: its base and quote assets, bid start and end times, prices
 * (start, current, reference, maximum), volumes, a fee, a minimum raise, a package size and two
 * status codes, plus two String lists of price steps. There is no logic beyond getters and
 * setters, so every value reaches callers exactly as set. Prices and volumes are Strings, while
 * the times and statuses are primitives that read 0 until set.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;
import java.util.List;

public class SessionItemData implements Serializable {
    private String base_asset;
    /**
     * bid_cnt is a String, unlike bid_times in BidRankItemData, which is an int, so a count read
     * from here needs parsing before any arithmetic.
     */
    private String bid_cnt;
    /**
     * Both bid times are longs that stay 0 until set, and this class does not check that the end
     * comes after the start.
     */
    private long bid_end_time;
    private long bid_start_time;
    /**
     * bid_status and status are separate codes. Neither is interpreted here, so what they mean is
     * decided by the code that reads them.
     */
    private int bid_status;
    private String current_price;
    private String current_volume;
    private String fee;
    /**
     * The list is stored by reference: setMarkupList keeps the caller's list and getMarkupList
     * returns that same list, so a change made through either one is seen by both.
     */
    private List<String> markupList;
    private String max_price;
    private String max_volume;
    private String min_position;
    private String min_rise_up;
    private String package_size;
    private String quote_asset;
    private String ref_price;
    /**
     * This is a second String list of prices next to markupList. The two are set separately, and
     * nothing keeps them the same length.
     */
    private List<String> rise_up_prices;
    private String session_id;
    private String start_price;
    private int status;

    public String getBase_asset() {
        return this.base_asset;
    }

    public String getBid_cnt() {
        return this.bid_cnt;
    }

    public long getBid_end_time() {
        return this.bid_end_time;
    }

    public long getBid_start_time() {
        return this.bid_start_time;
    }

    public int getBid_status() {
        return this.bid_status;
    }

    public String getCurrent_price() {
        return this.current_price;
    }

    public String getCurrent_volume() {
        return this.current_volume;
    }

    public String getFee() {
        return this.fee;
    }

    public List<String> getMarkupList() {
        return this.markupList;
    }

    public String getMax_price() {
        return this.max_price;
    }

    public String getMax_volume() {
        return this.max_volume;
    }

    public String getMin_position() {
        return this.min_position;
    }

    public String getMin_rise_up() {
        return this.min_rise_up;
    }

    public String getPackage_size() {
        return this.package_size;
    }

    public String getQuote_asset() {
        return this.quote_asset;
    }

    public String getRef_price() {
        return this.ref_price;
    }

    public List<String> getRise_up_prices() {
        return this.rise_up_prices;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public String getStart_price() {
        return this.start_price;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setBid_cnt(String bid_cnt) {
        this.bid_cnt = bid_cnt;
    }

    public void setBid_end_time(long bid_end_time) {
        this.bid_end_time = bid_end_time;
    }

    public void setBid_start_time(long bid_start_time) {
        this.bid_start_time = bid_start_time;
    }

    public void setBid_status(int bid_status) {
        this.bid_status = bid_status;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public void setCurrent_volume(String current_volume) {
        this.current_volume = current_volume;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMarkupList(List<String> markupList) {
        this.markupList = markupList;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMax_volume(String max_volume) {
        this.max_volume = max_volume;
    }

    public void setMin_position(String min_position) {
        this.min_position = min_position;
    }

    public void setMin_rise_up(String min_rise_up) {
        this.min_rise_up = min_rise_up;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public void setRef_price(String ref_price) {
        this.ref_price = ref_price;
    }

    public void setRise_up_prices(List<String> rise_up_prices) {
        this.rise_up_prices = rise_up_prices;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
