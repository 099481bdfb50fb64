/*
 * Represents one held options position as a CoinData subclass, adding volume, cost, profit,
 * margin, flow, expiry, open-mode and mark-price fields. getMapId returns the market code, so the
 * position is identified by code wherever CoinData map ids are used. apply first lets
 * CoinData.apply run, then calls FragmentUtils to recompute derived fields and then display
 * fields, so those values follow each update.
 */
package com.zentatix.android.derivatives.options.data;

import app.util3.FragmentUtils;

import com.zentatix.android.market.api2.data.CoinData;

/**
 * 期权持仓资料
 */
public class OptionsOPTData extends CoinData {
    /**
     * Open and frozen volumes are ints and so hold whole counts only, while the price, profit and
     * margin values below are strings.
     */
    private int open_volume; //开仓数量
    private int frozen_volume;  //冻结数量
    private String avg_cost;  //均价
    private String open_profit; //浮动盈亏
    private String open_profit_rate; //盈亏率
    private String margin_frozen; //保证金冻结
    private String margin_call; //待追加保证金
    private String outflow; //转出数量
    private String net_inflow; //净流入
    private String symbol_id; //标的物id
    private String name;    //市场名称
    private String code;    //市场代码
    /**
     * Expiry is stored as a long and defaults to 0 when absent.
     */
    private long expiration_date; //到期时间
    private int open_mode;	//开仓模式
    private String open_mode_params;	//模式参数
    private String covered_frozen;//备兑冻结

    /**
     * Among the string fields, only mark price starts as "0" instead of null.
     */
    private String mark_price = "0";//标记价格
    /**
     * Empty no-argument constructor; all state is filled through setters or inherited CoinData
     * methods.
     */
    public OptionsOPTData(){

    }

    public String getAvg_cost() {
        return avg_cost;
    }

    public String getCode() {
        return code;
    }

    public String getCovered_frozen() {
        return covered_frozen;
    }

    public long getExpiration_date() {
        return expiration_date;
    }

    public int getFrozen_volume() {
        return frozen_volume;
    }

    /**
     * Uses the market code as the map id, so two positions with the same code share one id, and a
     * position without a code has a null id.
     */
    @Override
    public String getMapId(){
        return code;
    }

    public String getMargin_call() {
        return margin_call;
    }

    public String getMargin_frozen() {
        return margin_frozen;
    }

    public String getMark_price() {
        return mark_price;
    }

    public String getName() {
        return name;
    }

    public String getNet_inflow() {
        return net_inflow;
    }

    public int getOpen_mode() {
        return open_mode;
    }

    public String getOpen_mode_params() {
        return open_mode_params;
    }

    public String getOpen_profit() {
        return open_profit;
    }

    public String getOpen_profit_rate() {
        return open_profit_rate;
    }

    public int getOpen_volume() {
        return open_volume;
    }

    public String getOutflow() {
        return outflow;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public void setAvg_cost(String avg_cost) {
        this.avg_cost = avg_cost;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCovered_frozen(String covered_frozen) {
        this.covered_frozen = covered_frozen;
    }

    public void setExpiration_date(long expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setFrozen_volume(int frozen_volume) {
        this.frozen_volume = frozen_volume;
    }

    public void setMargin_call(String margin_call) {
        this.margin_call = margin_call;
    }

    public void setMargin_frozen(String margin_frozen) {
        this.margin_frozen = margin_frozen;
    }

    public void setMark_price(String mark_price) {
        this.mark_price = mark_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNet_inflow(String net_inflow) {
        this.net_inflow = net_inflow;
    }

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOpen_mode_params(String open_mode_params) {
        this.open_mode_params = open_mode_params;
    }

    public void setOpen_profit(String open_profit) {
        this.open_profit = open_profit;
    }

    public void setOpen_profit_rate(String open_profit_rate) {
        this.open_profit_rate = open_profit_rate;
    }

    public void setOpen_volume(int open_volume) {
        this.open_volume = open_volume;
    }

    public void setOutflow(String outflow) {
        this.outflow = outflow;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    /**
     * Derived fields are refreshed before display fields, so the display step sees the recomputed
     * values; both run after the base apply so they work on the updated data.
     */
    @Deprecated
    @Override
    public void apply(CoinData coinData) {
        super.apply(coinData);
        // 更新后重新计算派生数据
        FragmentUtils.updateDerivedFields(this);
        FragmentUtils.updateDisplayFields(this);
    }
}
