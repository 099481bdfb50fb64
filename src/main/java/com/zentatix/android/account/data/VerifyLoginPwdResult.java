/*
 * Pairs an integer result code with a gesture-password flag, both set by the constructor. The sign
 * of the code decides the state: 0 is success, any negative value is cancel, and a positive value
 * is neither.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * 手势密码,判断设置结果
 */
public class VerifyLoginPwdResult implements Serializable {
    private int code;
    /**
     * 是否开启手势密码
     */
    private boolean isOpenGesturePassword;

    public VerifyLoginPwdResult(int code, boolean isOpenGesturePassword) {
        this.code = code;
        this.isOpenGesturePassword = isOpenGesturePassword;
    }

    public boolean isCancel() {
        // Any negative code counts, so -1 and -100 both report cancel.
        return code < 0;
    }

    public boolean isOpenGesturePassword() {
        return isOpenGesturePassword;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * Only the code can change after construction; the gesture flag has no setter.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
