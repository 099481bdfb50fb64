/*
 * Holds the payee account details for an order, grouped by channel: Alipay id, name and QR url;
 * bank branch, bank, card number and holder name; WeChat id, name and QR url. OTCOrderInfoData
 * carries one of these as pay_info. The class has no field saying which channel applies, so from
 * the object alone the filled group can only be told by checking which fields are non-null.
 * Compared with SetupPaymentMethodData it adds a name field for each channel.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * 支付方信息
 */

public class OTCPayInfo implements Serializable {
    private String alipay_id;// 支付宝id
    private String alipay_name; // 支付宝姓名
    private String alipay_url;// 支付宝二维码url
    private String card_address;// 开户行
    private String card_bank;// 银行卡
    private String card_code;// 银行卡卡号
    private String card_user_name; // 银行卡姓名
    private String weixin_id;//微信id
    private String weixin_name;//微信姓名
    private String weixin_url;//微信二维码url

    public String getAlipay_id() {
        return alipay_id;
    }

    public String getAlipay_name() {
        return alipay_name;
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

    /**
     * The only bank field naming a person; SetupPaymentMethodData has no counterpart.
     */
    public String getCard_user_name() {
        return card_user_name;
    }

    public String getWeixin_id() {
        return weixin_id;
    }

    public String getWeixin_name() {
        return weixin_name;
    }

    public String getWeixin_url() {
        return weixin_url;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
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

    public void setCard_user_name(String card_user_name) {
        this.card_user_name = card_user_name;
    }

    public void setWeixin_id(String weixin_id) {
        this.weixin_id = weixin_id;
    }

    public void setWeixin_name(String weixin_name) {
        this.weixin_name = weixin_name;
    }

    public void setWeixin_url(String weixin_url) {
        this.weixin_url = weixin_url;
    }
}
