/*
 * Serializable dashboard entry with a link URL, a display name and a picture URL;
 * HomepageDashboardAdapter reads it.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;

public class HPDashboardData implements Serializable {
	private String link_url;
	/**
	 * The name and picture URL start as empty strings, while link_url starts as null.
	 */
	private String link_name = "";
	private String pic_url = "";

	public String getLink_name() {
		return this.link_name;
	}

	public String getLink_url() {
		return this.link_url;
	}

	public String getPic_url() {
		return this.pic_url;
	}

	public void setLink_name(String link_name) {
		this.link_name = link_name;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
}
