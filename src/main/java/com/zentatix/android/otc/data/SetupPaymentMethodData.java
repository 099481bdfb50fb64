/*
 * Describes one saved payment method: ids id, uid and oid, an int pay_type, account fields for
 * each channel and two timestamps kept as Strings. The paytype in OTCOrderInfoData is a String
 * such as WEIXIN, while pay_type here is an int, as are the 1, 2 and 3 constants in
 * AddPaytypeParams; this class has no code that maps one form to the other. There are no
 * holder-name fields, unlike OTCPayInfo. Members are plain getters and setters.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * 前期设置支付方式的对象
 * 支持的所有支付方式
 */

public class SetupPaymentMethodData implements Serializable {
    private String id;
    private String uid;
    private String oid;
    /**
     * Raw int; an unset value reads as 0, which matches none of AddPaytypeParams' 1, 2 or 3.
     */
    private int pay_type;
    private String alipay_id;// 支付宝id
    private String card_address;// 开户行
    private String card_bank;// 银行卡
    private String card_code;// 银行卡卡号
    private String weixin_id;//微信id
    private String alipay_url;// 支付宝二维码url
    private String weixin_url;//微信二维码url
    /**
     * A String here, whereas OTCOrderInfoData.created_at is a long in seconds; any parsing into a
     * number or date happens outside this class.
     */
    private String created_at;
    private String updated_at;

    public String getAlipay_id() {
        return alipay_id;
    }

    public String getAlipay_url() {
        return alipay_url;
    }

    public String getCard_address() {
        return card_address;
    }

    public String getCard_bank() {
        return card_bank;
    }

    public String getCard_code() {
        return card_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    /**
     * Returned unchanged, with no check against the known payment type values.
     */
    public int getPay_type() {
        return pay_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getWeixin_id() {
        return weixin_id;
    }

    public String getWeixin_url() {
        return weixin_url;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }

    public void setAlipay_url(String alipay_url) {
        this.alipay_url = alipay_url;
    }

    public void setCard_address(String card_address) {
        this.card_address = card_address;
    }

    public void setCard_bank(String card_bank) {
        this.card_bank = card_bank;
    }

    public void setCard_code(String card_code) {
        this.card_code = card_code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setWeixin_id(String weixin_id) {
        this.weixin_id = weixin_id;
    }

    public void setWeixin_url(String weixin_url) {
        this.weixin_url = weixin_url;
    }
}
