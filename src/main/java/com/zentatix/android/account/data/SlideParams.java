/*
 * Plain holder for the randstr, reCaptcha and ticket strings, each null until its setter is
 * called. The class does no checking or conversion and is Serializable.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 滑块验证成功后返回的参数
 */
public class SlideParams implements Serializable {
    private String randstr;
    private String reCaptcha;
    private String ticket;

    public SlideParams() {
    }

    public String getRandstr() {
        return randstr;
    }

    public String getReCaptcha() {
        return reCaptcha;
    }

    public String getTicket() {
        return ticket;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setReCaptcha(String reCaptcha) {
        this.reCaptcha = reCaptcha;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
