/*
 * Websocket request payload with an action, a type and a list of symbols. It is assembled with
 * chained setters from newInstance or with the three-argument constructor.
 */
package com.zentatix.android.market.api2.subscribe.wrapper;

import com.zentatix.net.ws.XWebSocketData;

import java.util.ArrayList;
import java.util.List;

public class WsData extends XWebSocketData {

    private String action;
    private List<String> symbol;
    private String type;

    public WsData() {
    }

    public static WsData newInstance() {
        return new WsData();
    }

    public String getAction() {
        return action;
    }

    public List<String> getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public WsData setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * Stores the caller's list object itself, so later edits to that list change this payload.
     */
    public WsData setSymbol(List<String> symbol) {
        this.symbol = symbol;
        return this;
    }

    public WsData setType(String type) {
        this.type = type;
        return this;
    }

    public WsData(String action, List<String> symbol, String type) {
        this.action = action;
        this.symbol = symbol;
        this.type = type;
    }


    /**
     * Overload for the one-symbol case: it replaces any earlier list with a new one-element
     * ArrayList. Calling setSymbol(s) after setSymbol(list) therefore leaves only s.
     */
    public WsData setSymbol(String s) {
        this.symbol = new ArrayList<>();
        symbol.add(s);
        return this;
    }
}
