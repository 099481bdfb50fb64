/*
 * Describes one chain offered for a coin: code and display code, fee, info text, whether a memo is
 * required, precision, and a selection flag.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;

public class ChainData implements Serializable {

    private String code;
    private String fee_amount;
    private String id;
    private String info;
    private boolean need_memo;
    private String display_code;
    /**
     * Not tied to any other field; setSelected only flips this flag, so keeping a single selected
     * entry in a list is up to the caller.
     */
    private boolean isSelected;
    /**
     * CoinType.getAssetPrecision returns the first chain's value of this field in place of the
     * coin's own precision.
     */
    private int precision;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFee_amount() {
        return fee_amount;
    }

    public void setFee_amount(String fee_amount) {
        this.fee_amount = fee_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isNeed_memo() {
        return need_memo;
    }

    public void setNeed_memo(boolean need_memo) {
        this.need_memo = need_memo;
    }

    public String getDisplay_code() {
        return display_code;
    }

    public void setDisplay_code(String display_code) {
        this.display_code = display_code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }
}
