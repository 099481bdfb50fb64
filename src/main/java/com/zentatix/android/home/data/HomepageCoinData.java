/*
 * Coin row for the homepage list that extends CoinData and implements ListGroup; isTitle marks a
 * row as a title instead. The base and quote asset names are split out of code lazily, the first
 * time either getter finds its field empty. getMapId returns code for coin rows and null for title
 * rows.
 */
package com.zentatix.android.home.data;

import android.text.TextUtils;

import com.zentatix.android.market.api2.data.CoinData;

public class HomepageCoinData extends CoinData implements ListGroup {

	private String id;
	private String baseAsset;
	private String quoteAsset;
	private String code;
	private String name;
	private CoinData quote;
	private int market;
	private boolean isTitle;
	private boolean isTheLastOfSameType;
	private long lastRefreshTime;

	public HomepageCoinData() { }

	/**
	 * Builds a row from market, title flag, last-of-type flag and name. code stays null, so
	 * getMapId and both asset getters return null until code is set.
	 */
	public HomepageCoinData(int market, boolean isTitle, boolean isTheLastOfSameType, String name) {
		this.market = market;
		this.isTitle = isTitle;
		this.isTheLastOfSameType = isTheLastOfSameType;
		this.name = name;
	}

	/**
	 * Splits on "/" if present, otherwise on "_". The first part becomes quoteAsset and the second
	 * baseAsset, so "BTC/USDT" gives quote BTC and base USDT. Text with neither separator, or that
	 * splits into fewer than two parts, changes nothing, and any parts after the second are
	 * ignored.
	 */
	private void splitSymbol(String symbol) {
		if (!TextUtils.isEmpty(symbol)) {
			String[] split = null;
			if (symbol.contains("/")) {
				split = symbol.split("/");
			} else if (symbol.contains("_")) {
				split = symbol.split("_");
			}
			if (split != null && 2 <= split.length) {
				baseAsset = split[1];
				quoteAsset = split[0];
			}
		}
	}

	public String getBaseAsset() {
		if (TextUtils.isEmpty(baseAsset) && !TextUtils.isEmpty(code)) {
			splitSymbol(code);
		}
		return baseAsset;
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return id;
	}

	public long getLastRefreshTime() {
		return lastRefreshTime;
	}

	@Override
	public String getMapId() {
		return isTitle ? null : code;
	}

	public int getMarket() {
		return market;
	}

	public String getName() {
		return name;
	}

	public CoinData getQuote() {
		return quote;
	}

	public String getQuoteAsset() {
		if (TextUtils.isEmpty(quoteAsset) && !TextUtils.isEmpty(code)) {
			splitSymbol(code);
		}
		return quoteAsset;
	}

	public boolean isBTB() {
		return market == 1;
	}

	public boolean isOptions() {
		return market == 2;
	}

	public boolean isSwap() {
		return TextUtils.equals(type, "swap");
	}

	public boolean isTheLastOfSameType() {
		return isTheLastOfSameType;
	}

	public boolean isTitle() {
		return isTitle;
	}

	public void setBaseAsset(String baseAsset) {
		this.baseAsset = baseAsset;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastRefreshTime(long lastRefreshTime) {
		this.lastRefreshTime = lastRefreshTime;
	}

	public void setMarket(int market) {
		this.market = market;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuote(CoinData quote) {
		this.quote = quote;
	}

	public void setQuoteAsset(String quoteAsset) {
		this.quoteAsset = quoteAsset;
	}

	public void setTheLastOfSameType(boolean theLastOfSameType) {
		isTheLastOfSameType = theLastOfSameType;
	}

	public void setTitle(boolean title) {
		isTitle = title;
	}
}
