/*
 * Serializable result of a screenshot, made up of a numeric code, a message and an image URI
 * string. Instances are created only through generate, because the constructor is private. Code
 * and message can be changed later, but the URI has no setter.
 */
package com.zentatix.android.share2.data;

import java.io.Serializable;

public class ScreenshotState implements Serializable {
    private int code;
    private String msg;
    private String imgUri;

    private ScreenshotState(int code, String msg, String imgUri) {
        this.code = code;
        this.msg = msg;
        this.imgUri = imgUri;
    }

    public static ScreenshotState generate(int code, String msg, String imgUri) {
        return new ScreenshotState(code, msg, imgUri);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgUri() {
        return imgUri;
    }
}
