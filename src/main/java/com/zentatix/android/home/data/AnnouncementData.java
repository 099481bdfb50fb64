/*
 * Serializable announcement record holding a title, two timestamps and two URL strings; the
 * announcement banner adapter reads only the title.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;

public class AnnouncementData implements Serializable {

	private String title;
	/**
	 * Timestamps are kept as raw strings, and nothing here parses or compares them.
	 */
	private String edited_at;
	private String url;
	private String created_at;
	private String html_url;

	public String getCreated_at() {
		return created_at;
	}

	public String getEdited_at() {
		return edited_at;
	}

	public String getHtml_url() {
		return html_url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setEdited_at(String edited_at) {
		this.edited_at = edited_at;
	}

	public void setHtml_url(String html_url) {
		this.html_url = html_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
