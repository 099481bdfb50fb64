/*
 * A plain holder with no checks. Every setter accepts any value, including null, and each field
 * stays null, or 0 for the type, until its step sets it. Nothing here checks that the fields are
 * complete before sending.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * Fields of a real-name certification, filled step by step (type, country, name and number, then
 * the uploaded photo URLs) and sent together to set_user_profile. Passed between the steps as a
 * Serializable argument.
 */
public class CertificationPostParams implements Serializable {

    /**
     * 1 ID card, 2 passport; 0 until one is chosen.
     */
    private int idcard_type;
    /**
     * Null until the country step sets it.
     */
    private String region_code;
    private String idcard;
    private String realname;
    /**
     * The three photo fields are set independently of each other.
     */
    private String pic1;
    private String pic2;
    private String pic3;

    public int getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(int idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
