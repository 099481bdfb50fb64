/*
 * Pairs a WithdrawConditionData.Auth with WithdrawParams so both travel as one object; either may
 * be null, since the no-argument constructor sets neither.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 用于检测验证信息与请求参数
 *
 */
public class CheckResult implements Serializable {
    private WithdrawConditionData.Auth auth;
    private WithdrawParams params;

    public WithdrawConditionData.Auth getAuth() {
        return auth;
    }

    public void setAuth(WithdrawConditionData.Auth auth) {
        this.auth = auth;
    }

    public WithdrawParams getParams() {
        return params;
    }

    public void setParams(WithdrawParams params) {
        this.params = params;
    }
    /**
     * Stores both references as given, without checks.
     */
    public CheckResult(WithdrawConditionData.Auth auth, WithdrawParams params) {
        this.auth = auth;
        this.params = params;
    }

    public CheckResult() {
    }
}
