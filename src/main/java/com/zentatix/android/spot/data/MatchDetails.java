/*
 * Holds one trade match record as ten plain string fields, each with a getter and setter pair and
 * no parsing or validation, and is Serializable so it can be passed as a whole object.
 */
package com.zentatix.android.spot.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MatchDetails implements Serializable {
    private String base_asset;
    private String name;
    /**
     * Price, volume and fee values are kept as text, so callers do any numeric parsing and
     * formatting themselves.
     */
    private String price;
    private String code;
    private String volume;
    /**
     * Match time is stored as the raw string it was given; no date conversion happens here.
     */
    private String match_time;
    private String quote_asset;
    /**
     * Direction is free text; nothing in this class checks it against any fixed set of values.
     */
    private String direction;
    private String fee_asset;

    /**
     * fastjson maps the JSON key fee_amount onto this field, so the accessors are named fee_volume
     * while the wire name is fee_amount; renaming the field without keeping the annotation would
     * break that mapping.
     */
    @JSONField(name = "fee_amount")
    private String fee_volume;

    public String getBase_asset() { return base_asset;}

    public String getCode() { return code;}

    public String getDirection() { return direction;}

    public String getFee_asset() { return fee_asset;}

    public String getFee_volume() { return fee_volume;}

    public String getMatch_time() { return match_time;}

    public String getName() { return name;}

    public String getPrice() { return price;}

    public String getQuote_asset() { return quote_asset;}

    public String getVolume() { return volume;}

    public void setBase_asset(String base_asset) { this.base_asset = base_asset;}

    public void setCode(String code) { this.code = code;}

    public void setDirection(String direction) { this.direction = direction;}

    public void setFee_asset(String fee_asset) { this.fee_asset = fee_asset;}

    public void setFee_volume(String fee_volume) { this.fee_volume = fee_volume;}

    public void setMatch_time(String match_time) { this.match_time = match_time;}

    public void setName(String name) { this.name = name;}

    public void setPrice(String price) { this.price = price;}

    public void setQuote_asset(String quote_asset) { this.quote_asset = quote_asset;}

    public void setVolume(String volume) { this.volume = volume;}

}
