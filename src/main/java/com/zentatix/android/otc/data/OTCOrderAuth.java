/*
 * One verification entry for creating an order, an auth type String plus the code entered for it;
 * OTCOrderParams holds a list of these.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * Otc创建订单时的校验类
 */

public class OTCOrderAuth implements Serializable {
    /**
     * No no-argument constructor is declared, so every instance is built with both values passed,
     * though either may be null.
     */
    public OTCOrderAuth(String auth_type, String code) {
        this.auth_type = auth_type;
        this.code = code;
    }

    private String auth_type; // 创建订单需要校验。EMAIL 邮箱校验 OTP：谷歌验证, SMS：短信验证
    private String code;

    public String getAuth_type() {
        return auth_type;
    }

    public String getCode() {
        return code;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
