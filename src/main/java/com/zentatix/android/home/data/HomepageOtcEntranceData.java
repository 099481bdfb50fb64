/*
 * Holds the title, description and link of the OTC entrance row as a plain bean; as a ListGroup it
 * can sit in the same list as the other home rows.
 */
package com.zentatix.android.home.data;

/**
 * The fast-pay (OTC) entrance row of the home list; field names match the payload keys.
 */
public class HomepageOtcEntranceData implements ListGroup {
    private String title;
    private String desc;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
