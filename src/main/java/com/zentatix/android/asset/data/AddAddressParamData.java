/*
 * Carries the fields for a new address entry together with its verification codes. The
 * six-argument constructor fills only the address part. mobileCode, emailCode and googleCode stay
 * null until they are set through their setters or written directly, since those three fields are
 * public.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

/**
 * 添加地址内容
 *
 */
public class AddAddressParamData implements Serializable {
    private String asset;
    private String address;
    private String name;    //地址名称
    private String chain;
    private String memo;    //备注/标签

    /**
     * The mobileCode and googleCode accessors sit above their public fields; both routes read and
     * write the same field.
     */
    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String mobileCode;      //手机验证码
    public String emailCode;       //邮箱验证码

    public String getGoogleCode() {
        return googleCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public String googleCode;       // otp 验证码

    /**
     * Set only by the full constructor or setFrom; the no-argument constructor leaves it 0.
     */
    private int from;

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
    public AddAddressParamData(String asset, String address, String name, String chain, String memo, int from) {
        this.asset = asset;
        this.address = address;
        this.name = name;
        this.chain = chain;
        this.memo = memo;
        this.from = from;
    }

    /**
     * Leaves every field null or 0, for filling through setters.
     */
    public AddAddressParamData() {
    }
}
