/*
 * Serializable record of one entry with deal and open times, market code and name, symbol fields,
 * a profit string and an open mode with its parameters. It has only paired getters and setters and
 * no logic of its own.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

public class OptionsCPTData implements Serializable {

    /**
     * The two times are longs and open_mode is an int, so they default to 0 when absent, while
     * every string field defaults to null.
     */
    private long deal_time; //成交时间
    private String symbol;  //代币符号
    private String code;    //市场代码
    private String name;    //市场名称
    private String symbol_id; //代币名称
    private String profit;  //盈利
    private int open_mode;	//开仓模式
    private String open_mode_params;	//开仓模式参数
    private long open_time;		//开仓时间

    public String getCode() {
        return code;
    }

    public long getDeal_time() {
        return deal_time;
    }

    public String getName() {
        return name;
    }

    public int getOpen_mode() {
        return open_mode;
    }

    public String getOpen_mode_params() {
        return open_mode_params;
    }

    public long getOpen_time() {
        return open_time;
    }

    /**
     * Profit is kept as a string, so any arithmetic or formatting is left to callers.
     */
    public String getProfit() {
        return profit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeal_time(long deal_time) {
        this.deal_time = deal_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_mode(int open_mode) {
        this.open_mode = open_mode;
    }

    public void setOpen_mode_params(String open_mode_params) {
        this.open_mode_params = open_mode_params;
    }

    public void setOpen_time(long open_time) {
        this.open_time = open_time;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }
}
