/*
 * Serializable set of withdrawal inputs: destination address, amount, asset, chain, optional memo,
 * the verification codes and trade password, an account string and an integer type. Every string
 * field is public and also has a getter and setter, so it can be written either way. Only type is
 * private and is reached through its accessors.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

public class WithdrawParams implements Serializable {
    public String address;
    /**
     * The amount is kept as a string, so no numeric parsing or rounding happens in this class.
     */
    public String amount;
    public String asset;
    public String chain;
    public String emailCode;
    public String googleCode;
    public String memo;
    public String mobileCode;
    public String tradePwd;
    public String account;
    /**
     * Defaults to 0 until setType is called; this class gives its values no meaning.
     */
    private int type;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAsset() {
        return asset;
    }

    public String getChain() {
        return chain;
    }

    public String getEmailCode() {
        return emailCode;
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getTradePwd() {
        return tradePwd;
    }

    public int getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setTradePwd(String tradePwd) {
        this.tradePwd = tradePwd;
    }

    public void setType(int type) {
        this.type = type;
    }
}
