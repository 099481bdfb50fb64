/*
 * Carries a symbol, a market name and a testnet flag for one market. Base and quote assets are
 * derived lazily from the symbol the first time either getter finds its field empty. The
 * no-argument constructor leaves everything unset, and the other constructors fill a growing
 * prefix of symbol, market and testnet.
 */
package com.zentatix.android.market.api2.data;

import android.text.TextUtils;

import java.io.Serializable;

public class MarketParams implements Serializable {
    private String symbol;
    private String market;
    private boolean isTestnet;
    private String baseAsset;
    private String quoteAsset;

    public MarketParams() {
    }

    /**
     * For "ETH_USDT" there is no "/", so it splits on "_" into [ETH, USDT], giving baseAsset
     * "USDT" and quoteAsset "ETH". "/" takes precedence: "A_B/C" becomes [A_B, C]. Symbols that
     * yield fewer than two tokens leave both fields untouched.
     */
    private void splitSymbol(final String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            String[] tokens = null;
            if (symbol.contains("/")) {
                tokens = symbol.split("/");
            } else if (symbol.contains("_")) {
                tokens = symbol.split("_");
            }

            if (tokens != null && 2 <= tokens.length) {
                baseAsset = tokens[1];
                quoteAsset = tokens[0];
            }
        }
    }

    public String getBaseAsset() {
        // Once a split succeeds, both assets are cached and are not re-derived if setSymbol
        // changes the symbol afterwards.
        if (TextUtils.isEmpty(baseAsset)) {
            if (!TextUtils.isEmpty(symbol)) {
                splitSymbol(symbol);
            }
        }
        return baseAsset;
    }

    public String getMarket() {
        return market;
    }

    public String getQuoteAsset() {
        if (TextUtils.isEmpty(quoteAsset)) {
            if (!TextUtils.isEmpty(symbol)) {
                splitSymbol(symbol);
            }
        }
        return quoteAsset;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isTestnet() {
        return isTestnet;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTestnet(boolean testnet) {
        isTestnet = testnet;
    }

    /**
     * Parameter constructors.
     */
    public MarketParams(String symbol) {
        this.symbol = symbol;
    }

    public MarketParams(String symbol, String market) {
        this.symbol = symbol;
        this.market = market;
    }

    public MarketParams(String symbol, String market, boolean isTestnet) {
        this.symbol = symbol;
        this.market = market;
        this.isTestnet = isTestnet;
    }
}
