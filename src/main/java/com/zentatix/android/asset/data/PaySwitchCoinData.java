/*
 * Bundles a CoinType with its list of PayAddressData so the two are passed around together. The
 * only constructor takes both but checks neither, so null can be passed, and the setters can
 * replace either later.
 */
package com.zentatix.android.asset.data;

import java.io.Serializable;
import java.util.List;

/**
 * 记录可转换币种参数
 *
 */
public class PaySwitchCoinData implements Serializable {
    private CoinType coinType;
    private List<PayAddressData> payAddressData;

    public CoinType getCoinType() {
        return coinType;
    }

    public void setCoinType(CoinType coinType) {
        this.coinType = coinType;
    }

    public List<PayAddressData> getPayAddressData() {
        return payAddressData;
    }

    public void setPayAddressData(List<PayAddressData> payAddressData) {
        this.payAddressData = payAddressData;
    }

    public PaySwitchCoinData(CoinType coinType, List<PayAddressData> payAddressData) {
        this.coinType = coinType;
        this.payAddressData = payAddressData;
    }
}
