/*
 * Holds one trade fill record. The fields are raw values, plus two derived checks. hasOrderType is
 * true only for order_type 13 or 18. isBuyDirection is true only when direction is exactly "buy".
 * The fee amount is bound from the key "fee_amount" into fee_volume, and fee_detail holds the
 * per-fee breakdown list.
 */
package com.zentatix.android.derivatives.swap.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SwapDealRecordData implements Serializable {

    private String base_asset;
    /**
     * Compared case-sensitively with "buy" by isBuyDirection, so "BUY" or null count as not buy.
     */
    private String direction;
    private String fee_asset;
    private String leverage;
    private String name;
    private String underlying_asset;
    private String code; // 标的code
    private int open_mode; // 1 双开
    private int margin_mode; // 保证金模式， 1(全仓), 2(逐仓)
    private String price; // 成交价
    /**
     * Has no comment and no logic in this class; it is 0 until set.
     */
    private int match_type;
    private int order_type; // 13 强平 18 逐仓钱包强平
    private String volume;
    /**
     * fastjson reads and writes this field under "fee_amount", not "fee_volume".
     */
    @JSONField(name = "fee_amount")
    private String fee_volume;
    private int type; // 成交类型 1-吃单，2-挂单
    private int close; // 是否平仓 ,0-否，1-是
    /**
     * Kept as a string, unlike the long times in the closed-position record, and never parsed
     * here.
     */
    private String match_time;
    /**
     * Null until set, so code that iterates it must check for null first.
     */
    private List<SwapOrderTransFeeDetailsData> fee_detail;

    public String getBase_asset() {
        return base_asset;
    }

    public int getClose() {
        return close;
    }

    public String getCode() {
        return code;
    }

    public String getDirection() {
        return direction;
    }

    public String getFee_asset() {
        return fee_asset;
    }

    public List<SwapOrderTransFeeDetailsData> getFee_detail() {
        return fee_detail;
    }

    /**
     * Returns the value fastjson bound from "fee_amount".
     */
    public String getFee_volume() {
        return fee_volume;
    }

    public String getLeverage() {
        return leverage;
    }

    public int getMargin_mode() {
        return margin_mode;
    }

    public String getMatch_time() {
        return match_time;
    }

    public int getMatch_type() {
        return match_type;
    }

    public String getName() {
        return name;
    }

    public int getOpen_mode() {
        return open_mode;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Only the two codes the field comment lists count: 13 or 18 gives true, and the default 0
     * gives false.
     */
    public boolean hasOrderType() {
        return order_type == 13 || order_type == 18;
    }

    /**
     * TextUtils.equals accepts null, so an unset direction returns false without throwing.
     */
    public boolean isBuyDirection() {
        return TextUtils.equals(this.direction, "buy");
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFee_asset(String fee_asset) {
        this.fee_asset = fee_asset;
    }

    public void setFee_detail(List<SwapOrderTransFeeDetailsData> fee_detail) {
        this.fee_detail = fee_detail;
    }

    public void setFee_volume(String fee_volume) {
        this.fee_volume = fee_volume;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMargin_mode(int margin_mode) {
        this.margin_mode = margin_mode;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
