/*
 * Extends CoinData with instrument metadata for one market: code, name, assets, precisions,
 * settlement timing, expiration and strike. getMapId keys it by code instead of the inherited
 * symbol. The apply override first copies the quote fields from a CoinData snapshot, then derives
 * absLeverage and cnyPrice from the copied values, using the exchange rate AccountManager holds at
 * that moment. The JSON key "state" is bound to the string stateApi, which is separate from the
 * inherited int state.
 */
package com.zentatix.android.market.api2.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import app.account.manager.AccountManager;

import app.util2.NumberUtil;

import java.math.BigDecimal;

public class MarketData extends CoinData {

    private String id;
    private String name;
    private String absLeverage;
    /**
     * base_asset and underlying_asset start as empty strings; the other string fields start null.
     */
    private String base_asset = "";
    private String quote_asset;
    private String code;
    private String underlying_asset = "";
    private String index_code;
    private String big_category;
    private String strike_price;
    private String underlying_name;
    private String multiple;
    private long expiration_date;
    @JSONField(name = "state")
    private String stateApi;
    private int direction;
    private int tag;
    private long settlement_cycle_seconds;
    private long settlement_next_time;
    private int amount_precision;
    private String default_price_precision;
    private int price_precision;
    private int volume_precision;

    /**
     * Set only through its setter here; apply does not update it.
     */
    private long lastRefreshTime;

    /**
     * A separate CoinData held by reference; apply copies into this object itself, not into quote.
     */
    private CoinData quote;

    public MarketData() {
    }

    public MarketData(String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public MarketData(String code, String type) {
        this.code = code;
        this.type = type;
    }

    public String getAbsLeverage() {
        return absLeverage;
    }

    public int getAmount_precision() {
        return amount_precision;
    }

    public String getBase_asset() {
        return base_asset;
    }

    public String getBig_category() {
        return big_category;
    }

    public String getCode() {
        return code;
    }

    public String getDefault_price_precision() {
        return default_price_precision;
    }

    public int getDirection() {
        return direction;
    }

    public long getExpiration_date() {
        return expiration_date;
    }

    public String getId() {
        return id;
    }

    public String getIndex_code() {
        return index_code;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    @Override
    public String getMapId() {
        // Lookups keyed through MapEntryHandler use code for this type, not symbol.
        return code;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getName() {
        return name;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public CoinData getQuote() {
        return quote;
    }

    public String getQuote_asset() {
        return quote_asset;
    }

    public long getSettlement_cycle_seconds() {
        return settlement_cycle_seconds;
    }

    public long getSettlement_next_time() {
        return settlement_next_time;
    }

    public String getStateApi() {
        return stateApi;
    }

    public String getStrike_price() {
        return strike_price;
    }

    public int getTag() {
        return tag;
    }

    public String getUnderlying_asset() {
        return underlying_asset;
    }

    public String getUnderlying_name() {
        return underlying_name;
    }

    public int getVolume_precision() {
        return volume_precision;
    }

    public boolean isDirectionUp() {
        // Only the value 1 counts as up; 0 (the default) and any other value return false.
        return direction == 1;
    }

    public void setAbsLeverage(String absLeverage) {
        this.absLeverage = absLeverage;
    }

    public void setAmount_precision(int amount_precision) {
        this.amount_precision = amount_precision;
    }

    public void setBase_asset(String base_asset) {
        this.base_asset = base_asset;
    }

    public void setBig_category(String big_category) {
        this.big_category = big_category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefault_price_precision(String default_price_precision) {
        this.default_price_precision = default_price_precision;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setExpiration_date(long expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex_code(String index_code) {
        this.index_code = index_code;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public void setQuote(CoinData quote) {
        this.quote = quote;
    }

    public void setQuote_asset(String quote_asset) {
        this.quote_asset = quote_asset;
    }

    public void setSettlement_cycle_seconds(long settlement_cycle_seconds) {
        this.settlement_cycle_seconds = settlement_cycle_seconds;
    }

    public void setSettlement_next_time(long settlement_next_time) {
        this.settlement_next_time = settlement_next_time;
    }

    public void setStateApi(String stateApi) {
        this.stateApi = stateApi;
    }

    public void setStrike_price(String strike_price) {
        this.strike_price = strike_price;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUnderlying_asset(String underlying_asset) {
        this.underlying_asset = underlying_asset;
    }

    public void setUnderlying_name(String underlying_name) {
        this.underlying_name = underlying_name;
    }

    public void setVolume_precision(int volume_precision) {
        this.volume_precision = volume_precision;
    }

    @Override
    public void apply(CoinData source) {
        // super.apply runs first so that the leverage and trade read below are the source's
        // values. If source is null, super returns early but the two derivations still run on the
        // current fields.
        super.apply(source);
        String leverage = getLeverage();
        // Null or empty leverage is passed through unchanged. Otherwise the result is the absolute
        // value in plain notation, e.g. "-20" becomes "20" and "1E+1" becomes "10". Text that is
        // not a number makes BigDecimal throw NumberFormatException.
        setAbsLeverage(TextUtils.isEmpty(leverage) ? leverage : new BigDecimal(leverage).abs().toPlainString());
        // The rate is read at apply time, so a later change of rate is reflected only at the next
        // apply.
        setCnyPrice(NumberUtil.multiply2(getTrade(), AccountManager.getInstance().getExchangeRate().getRate()));
    }
}
