/*
 * ListGroup row holding a step number and a link string, both set only through setters.
 */
package com.zentatix.android.home.data;

public class HPBeginnerGuideData implements ListGroup {

	private int step;
	private String link;

	public String getLink() {
		return link;
	}

	public int getStep() {
		return step;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setStep(int step) {
		this.step = step;
	}
}
