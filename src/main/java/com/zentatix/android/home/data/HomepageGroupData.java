/*
 * ListGroup row carrying two integer modes, listMode and mode, with plain getters and setters.
 */
package com.zentatix.android.home.data;

public class HomepageGroupData implements ListGroup {

	private int listMode;
	private int mode;

	public int getListMode() {
		return listMode;
	}

	public int getMode() {
		return mode;
	}

	public void setListMode(int listMode) {
		this.listMode = listMode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
