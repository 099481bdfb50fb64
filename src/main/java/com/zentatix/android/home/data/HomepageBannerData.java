package com.zentatix.android.home.data;

import java.io.Serializable;

/**
 * One home banner; field names match the payload keys. type 1 opens its link only for a
 * signed-in user.
 */
public class HomepageBannerData implements Serializable {
    private String app_pic;
    private String link;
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
}
