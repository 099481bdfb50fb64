/*
 * Serializable mining statistics record: burst, excavated and price are kept as strings, and
 * day_change and incr_degree as floats.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;

public class HomepageMiningInfoData implements Serializable {

	private String burst;
	/**
	 * The float fields start at 0 and the string fields at null until they are set.
	 */
	private float day_change;
	private String excavated;
	private float incr_degree;
	private String price;

	public String getBurst() {
		return burst;
	}

	public float getDay_change() {
		return day_change;
	}

	public String getExcavated() {
		return excavated;
	}

	public float getIncr_degree() {
		return incr_degree;
	}

	public String getPrice() {
		return price;
	}

	public void setBurst(String burst) {
		this.burst = burst;
	}

	public void setDay_change(float day_change) {
		this.day_change = day_change;
	}

	public void setExcavated(String excavated) {
		this.excavated = excavated;
	}

	public void setIncr_degree(float incr_degree) {
		this.incr_degree = incr_degree;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
