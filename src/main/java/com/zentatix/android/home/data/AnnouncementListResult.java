/*
 * Serializable wrapper that pairs a list of AnnouncementData with one link string; getList returns
 * the stored list, which is null if it was never set.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;
import java.util.List;

public class AnnouncementListResult implements Serializable {

	private String link;
	private List<AnnouncementData> list;

	public String getLink() {
		return link;
	}

	public List<AnnouncementData> getList() {
		return list;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setList(List<AnnouncementData> list) {
		this.list = list;
	}
}
