/*
 * Holds what is needed to add one payment method: an int paytype picking one of the three
 * constants declared here, the account fields for that channel, a QR picture reference and a trade
 * password. Every field is private with a plain getter and setter and no checks, so which fields
 * get filled for a given paytype is decided outside this class. Implementing Serializable lets
 * instances go through Java object serialization.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * 添加支付方式输入参数
 */
public class AddPaytypeParams implements Serializable {

    //微信
    public static final int WX_PAYTYPE = 1;
    //支付宝
    public static final int ALIPAY_PAYTYPE = 2;
    //银行卡
    public static final int BANk_PAYTYPE = 3;

    /**
     * field:ID
     */
    private String id;
    /**
     * field:付款方式：微信 = 1、支付宝 = 2、银行卡 = 3
     */
    private int paytype;
    /**
     * field:微信ID
     */
    private String weixin_id;
    /**
     * field:支付宝ID
     */
    private String alipay_id;
    /**
     * field:银行卡户名
     */
    private String card_address;
    /**
     * field:银行卡卡号
     */
    private String card_code;
    /**
     * field:银行
     */
    private String card_bank;
    /**
     * field:二维码
     */
    private String pic_url;
    /**
     * field:交易密码，
     */
    private String trade_pwd;

    public String getAlipay_id() {
        return alipay_id;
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

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int as set; nothing compares it with WX_PAYTYPE, ALIPAY_PAYTYPE or
     * BANk_PAYTYPE, and an instance never given a paytype reports 0, which matches none of them.
     */
    public int getPaytype() {
        return paytype;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTrade_pwd() {
        return trade_pwd;
    }

    public String getWeixin_id() {
        return weixin_id;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Any int is accepted, including values outside 1 to 3.
     */
    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * The password is an ordinary non-transient field, so it goes along with the rest whenever the
     * object is serialized.
     */
    public void setTrade_pwd(String trade_pwd) {
        this.trade_pwd = trade_pwd;
    }

    public void setWeixin_id(String weixin_id) {
        this.weixin_id = weixin_id;
    }
}
