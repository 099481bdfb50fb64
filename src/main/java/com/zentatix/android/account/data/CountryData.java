/*
 * Stores one country entry: names in several languages, pinyin, dial code, region code and a
 * pattern string. getPlusAreaCode builds the dial prefix with "+". getPreg strips slashes from a
 * slash-delimited pattern so it can be used as a plain regex string.
 */
package com.zentatix.android.account.data;

import android.text.TextUtils;

import java.io.Serializable;

public class CountryData implements Serializable {
    private String area_code;
    private String name_cn;
    private String name_en;
    private String name_hk;
    private String pinyin;
    private String preg;
    private String region_code;

    public String getArea_code() {
        return area_code;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_hk() {
        return name_hk;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Plain string concatenation, so a null area_code gives "+null".
     */
    public String getPlusAreaCode() {
        return "+" + area_code;
    }

    public String getPreg() {
        // Only when the pattern starts with "/" is every slash removed, inner ones included. For
        // example, "/^[0-9]{8}$/" becomes "^[0-9]{8}$". The stripped value is stored back in preg,
        // so later calls skip the replace.
        if (!TextUtils.isEmpty(preg) && preg.startsWith("/")) {
            preg = preg.replace("/", "");
        }
        return preg;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_hk(String name_hk) {
        this.name_hk = name_hk;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPreg(String preg) {
        this.preg = preg;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }
}
