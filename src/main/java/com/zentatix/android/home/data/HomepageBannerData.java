/*
 * Holds one home banner's picture, link and type, read and written through bean getters and
 * setters; being Serializable, it can travel in a Bundle or Intent extra.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;

/**
 * One home banner; field names match the payload keys. type 1 opens its link only for a
 * signed-in user.
 */
public class HomepageBannerData implements Serializable {
    private String app_pic;
    private String link;
    /**
     * type stays 0 when the payload omits it.
     */
    private int type;

    public String getApp_pic() {
        return app_pic;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    // fastjson fills the fields through these
    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }
}
