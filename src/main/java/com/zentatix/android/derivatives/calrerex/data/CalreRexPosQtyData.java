/*
 * Pairs a symbol with the user's position quantity, kept as a string, with plain accessors and no
 * parsing.
 */
package com.zentatix.android.derivatives.calrerex.data;

import java.io.Serializable;

/**
 * 获取用户对应币种的买涨总量
 pos_qty	string	用户持有对应币种的买涨总量
 symbol	string	币种
 */
public class CalreRexPosQtyData implements Serializable {
    private String pos_qty;
    private String symbol;

    public String getPos_qty() {
        return pos_qty;
    }

    public void setPos_qty(String pos_qty) {
        this.pos_qty = pos_qty;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
