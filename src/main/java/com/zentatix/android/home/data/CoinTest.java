/*
 * Serializable coin quote used as sample data: symbol, name, icon, price, change, amount, volume,
 * a second price and a trading pair. The three constructors fill none, six or all nine fields, and
 * getTestData builds a fixed list of generated entries.
 */
package com.zentatix.android.home.data;

import app.util.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoinTest implements Serializable {

	private String symbol;
	private String name;
	private String icon;
	private float price;
	private float change;
	private float amount;
	private float vol;
	private float cnyPrice;
	private String tradingPair;

	public CoinTest() {
	}

	/**
	 * Leaves vol, cnyPrice and tradingPair at 0, 0 and null.
	 */
	public CoinTest(String symbol, String name, String icon, float price, float change, float amount) {
		this.symbol = symbol;
		this.name = name;
		this.icon = icon;
		this.price = price;
		this.change = change;
		this.amount = amount;
	}

	public CoinTest(String symbol, String name, String icon, float price, float change, float amount, float vol, float cnyPrice, String tradingPair) {
		this.symbol = symbol;
		this.name = name;
		this.icon = icon;
		this.price = price;
		this.change = change;
		this.amount = amount;
		this.vol = vol;
		this.cnyPrice = cnyPrice;
		this.tradingPair = tradingPair;
	}

	public float getAmount() {
		return amount;
	}

	public float getChange() {
		return change;
	}

	public float getCnyPrice() {
		return cnyPrice;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTradingPair() {
		return tradingPair;
	}

	public float getVol() {
		return vol;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setChange(float change) {
		this.change = change;
	}

	public void setCnyPrice(float cnyPrice) {
		this.cnyPrice = cnyPrice;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTradingPair(String tradingPair) {
		this.tradingPair = tradingPair;
	}

	public void setVol(float vol) {
		this.vol = vol;
	}

	/**
	 * Returns ten entries, for i from 0 to 9. Every entry has the same icon, change 0.5, amount
	 * 0.2 and pair USDT, while price, volume and the second price grow with i.
	 */
	public static List<CoinTest> getTestData() {
		List<CoinTest> list = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			CoinTest coin = new CoinTest();
			// Price is i times 52.1, about 104.2 for i = 2. The entry for i = 0 has price, vol and
			// cnyPrice all zero.
			float a = i * 52.1f;
			coin.setSymbol(StringHelper.concatStringInt("zentatix", i));
			coin.setName(StringHelper.concatStringInt("zentatix-", i));
			coin.setIcon("bwic_btb_icon");
			coin.setPrice(a);
			coin.setChange(0.5f);
			// 23433 * i is computed as an int and then widened to float, for example 70299 for i =
			// 3.
			coin.setVol(23433 * i);
			// Seven times the price, about 729.4 for i = 2.
			coin.setCnyPrice(7f * a);
			coin.setAmount(0.2f);
			coin.setTradingPair("USDT");
			list.add(coin);
		}
		return list;
	}
}
