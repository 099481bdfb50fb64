/*
 * Holds four public string fields, all set by the single constructor in the order auth_type, code,
 * auth_value, region_code; the fields stay public and can be changed, and the class is
 * Serializable.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

public class CF2 implements Serializable {
    public String auth_type;
    public String code;
    public String auth_value;
    public String region_code;

    public CF2(String auth_type, String code, String auth_value, String region_code) {
        this.auth_type = auth_type;
        this.code = code;
        this.auth_value = auth_value;
        this.region_code = region_code;
    }
}
