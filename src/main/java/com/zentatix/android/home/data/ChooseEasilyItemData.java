/*
 * Serializable list row described by codes, categories, intro text, market and sort order. Because
 * it implements ListGroup, it can sit in HomepageListAdapter's data alongside other row types.
 */
package com.zentatix.android.home.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ChooseEasilyItemData implements ListGroup, Serializable {

	private String base_code;
	private String big_category;
	private String category;
	private String code;
	private String group;
	private String intro;
	private String market;
	/**
	 * The sort order is stored as given; nothing here sorts by it.
	 */
	private int sort;
	/**
	 * The JSON key "class" cannot be a Java field name, so this annotation tells fastjson to map
	 * it to special.
	 */
	@JSONField(name = "class")
	private int special;
	/**
	 * No constructor sets this flag, so it stays false until setTheLastOfSameType is called.
	 */
	private boolean isTheLastOfSameType;

	public String getBase_code() {
		return base_code;
	}

	public String getBig_category() {
		return big_category;
	}

	public String getCategory() {
		return category;
	}

	public String getCode() {
		return code;
	}

	public String getGroup() {
		return group;
	}

	public String getIntro() {
		return intro;
	}

	public String getMarket() {
		return market;
	}

	public int getSort() {
		return sort;
	}

	public int getSpecial() {
		return special;
	}

	public boolean isTheLastOfSameType() {
		return isTheLastOfSameType;
	}

	public void setBase_code(String base_code) {
		this.base_code = base_code;
	}

	public void setBig_category(String big_category) {
		this.big_category = big_category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public void setTheLastOfSameType(boolean theLastOfSameType) {
		isTheLastOfSameType = theLastOfSameType;
	}
}
