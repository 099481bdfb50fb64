/*
 * Holds the url returned after a payment QR image upload, read and written through one getter and
 * setter pair.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * Answer of a payment QR code upload: where the image now lives.
 */
public class UploadQRImgResult implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
