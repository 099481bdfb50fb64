/*
 * Holds the single url of an upload answer; it is null until set.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * Answer of an image upload: where the image now lives.
 */
public class UploadImgData implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
