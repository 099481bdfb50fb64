/*
 * Describes one matched trade: market code and name, assets, open mode, fee asset and amount,
 * volume, price, match time, close flag, trade type and order type. Apart from accessors, its only
 * logic is hasOrderType, which tests the order type against two fixed codes.
 */
package com.zentatix.android.derivatives.options.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OptionsMatchDetails implements Serializable {
    private String code;    //市场代码
    private String name;     //市场名称
    private String underlying_asset; //标的
    private String base_asset;		// 期权币种代码
    private int open_mode;	//开仓模式
    private String fee_asset;		// 成交费的币种代码
    /**
     * Fastjson fills this field from the JSON key fee_amount, so the Java name differs from the
     * wire name; changing the annotation's name would stop the fee_amount key from reaching this
     * field.
     */
    @JSONField(name="fee_amount")
    private String fee_volume;		//成交费用数量
    private String volume;		//成交数量
    private String price;		//成交价格
    /**
     * Match time is a string here, unlike the long time fields in OptionsCPTData.
     */
    private String match_time;		// 成交时间
    /**
     * The int fields close, type and order_type default to 0 when absent.
     */
    private int close;		//是否平仓
    private int type;		// 成交类型
    private int order_type;	//委托单类型


    public String getBase_asset() {
        return base_asset;
    }

    public int getClose() {
        return close;
    }

    public String getCode() {
        return code;
    }

    public String getFee_asset() {
        return fee_asset;
    }

    public String getFee_volume() {
        return fee_volume;
    }

    public String getMatch_time() {
        return match_time;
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

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFee_asset(String fee_asset) {
        this.fee_asset = fee_asset;
    }

    public void setFee_volume(String fee_volume) {
        this.fee_volume = fee_volume;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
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

    /**
     * True only when order_type is exactly 13 or 18. For example, the default 0 gives false and 13
     * gives true.
     */
    public boolean hasOrderType(){
        return order_type == 13 || order_type == 18;
    }
}
