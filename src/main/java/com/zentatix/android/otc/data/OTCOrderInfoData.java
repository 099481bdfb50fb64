/*
 * Describes one order as read back: fiat and crypto sides, quoted and average prices, payment
 * type, direction, state, timing counters, ids for chat and support, payee details in an
 * OTCPayInfo, appeal data and a local unread flag. Money and price values are Strings; times and
 * counters are longs in the units their comments give. isBuyingDirection is the only member that
 * works anything out, by comparing type with OTCOrderParams.DIRECTION_BUY; the rest are plain
 * accessors.
 */
package com.zentatix.android.otc.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 订单信息
 */

public class OTCOrderInfoData implements Serializable {
    private String currency; // 法币币种
    /**
     * Kept as a String like every other money value here, so it must be parsed before any
     * arithmetic.
     */
    private String amount; // 法币
    private String volume; // 加密货币数量
    private String price; // 报价
    private String trade_price; // 成交均价
    private String coin;// 加密货币币种
    private String trade_volume; // 已完成交易量
    private String trade_amount;// 已完成交易额
    private String paytype; // 支付方式  微信WEIXIN、支付宝ALIPAY、银行卡EBANK
    private String type;// 标识 BUY=买，SELL=卖
    private String price_type; // 报价类型。1=USD -> CNY, 2=固定价格，3=浮动价格
    private String state;// 订单状态
    private long created_at; // 下单时请的服务器时间戳,单位秒
    private String order_id; // 订单ID,聊天室使用
    private String chat_room_key; // 加入聊天室使用
    private long timeout_minute; // 订单支付超时时间,单位分钟
    /**
     * By the comments, timeout_minute is in minutes and this is in seconds, so comparing the two
     * needs a factor of 60: a 15-minute limit is 900 seconds.
     */
    private long timeout_surplus;// 订单支付超时剩余时间,单位秒
    private long dispute_minute;// 订单申诉时间,单位分钟
    /**
     * Same unit split as the timeout pair: dispute_minute in minutes, this in seconds.
     */
    private long dispute_surplus;// 订单申诉超时剩余时间,单位秒
    private String order_sn;// 订单号 客服联系用
    /**
     * Null until set; getPay_info hands back this same reference.
     */
    private OTCPayInfo pay_info; // 支付信息
    private int is_voice_alert; // 标识扣款是否需要弹框
    /**
     * Both voice alert counters are stored as given, with no conversion here.
     */
    private long voice_alert_surplus; // 语音提示的剩余时间
    private long voice_alert_minute; // 语音提示的总时间
    /**
     * Raw int; this class assigns no meaning to its values.
     */
    private int allow_chat;
    /**
     * Unlike the other fields this is a camelCase boolean, and its accessors are isUnread and
     * setUnread.
     */
    private boolean isUnread; // 是否时未读消息

    private int appeal_type; //0：未申诉，1：商家申诉
    private String appeal_remark; // 申诉理由

    public int getAllow_chat() {
        return allow_chat;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppeal_remark() {
        return appeal_remark;
    }

    public int getAppeal_type() {
        return appeal_type;
    }

    public String getChat_room_key() {
        return chat_room_key;
    }

    public String getCoin() {
        return coin;
    }

    /**
     * Seconds per the field comment; APIs taking milliseconds need it times 1000, so 120 becomes
     * 120000.
     */
    public long getCreated_at() {
        return created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDispute_minute() {
        return dispute_minute;
    }

    /**
     * Returns the remaining count as last set; nothing in this class counts it down.
     */
    public long getDispute_surplus() {
        return dispute_surplus;
    }

    /**
     * Raw int flag; an unset value reads as 0.
     */
    public int getIs_voice_alert() {
        return is_voice_alert;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public OTCPayInfo getPay_info() {
        return pay_info;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getState() {
        return state;
    }

    public long getTimeout_minute() {
        return timeout_minute;
    }

    /**
     * Also a snapshot: the value stays what the setter stored until it is set again.
     */
    public long getTimeout_surplus() {
        return timeout_surplus;
    }

    public String getTrade_amount() {
        return trade_amount;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public String getTrade_volume() {
        return trade_volume;
    }

    public String getType() {
        return type;
    }

    public long getVoice_alert_minute() {
        return voice_alert_minute;
    }

    public long getVoice_alert_surplus() {
        return voice_alert_surplus;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * 是否时购买方
     */
    public boolean isBuyingDirection() {
        // True only when type is exactly BUY; SELL, null or any other value all give false, so
        // false does not by itself mean a sell order.
        return TextUtils.equals(this.type, OTCOrderParams.DIRECTION_BUY);
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setAllow_chat(int allow_chat) {
        this.allow_chat = allow_chat;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppeal_remark(String appeal_remark) {
        this.appeal_remark = appeal_remark;
    }

    public void setAppeal_type(int appeal_type) {
        this.appeal_type = appeal_type;
    }

    public void setChat_room_key(String chat_room_key) {
        this.chat_room_key = chat_room_key;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDispute_minute(long dispute_minute) {
        this.dispute_minute = dispute_minute;
    }

    public void setDispute_surplus(long dispute_surplus) {
        this.dispute_surplus = dispute_surplus;
    }

    public void setIs_voice_alert(int is_voice_alert) {
        this.is_voice_alert = is_voice_alert;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_info(OTCPayInfo pay_info) {
        this.pay_info = pay_info;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeout_minute(long timeout_minute) {
        this.timeout_minute = timeout_minute;
    }

    public void setTimeout_surplus(long timeout_surplus) {
        this.timeout_surplus = timeout_surplus;
    }

    public void setTrade_amount(String trade_amount) {
        this.trade_amount = trade_amount;
    }

    public void setTrade_price(String trade_price) {
        this.trade_price = trade_price;
    }

    public void setTrade_volume(String trade_volume) {
        this.trade_volume = trade_volume;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public void setVoice_alert_minute(long voice_alert_minute) {
        this.voice_alert_minute = voice_alert_minute;
    }

    public void setVoice_alert_surplus(long voice_alert_surplus) {
        this.voice_alert_surplus = voice_alert_surplus;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
