/*
 * Holds the pay page's selected coin type, the wallet address QR code bitmap, coin switch data and
 * a tip result as LiveData. Each field has a getter that creates its LiveData on the first call
 * and returns that same instance afterwards. All callers going through the getters therefore share
 * one object per field. Reading a field directly before its getter has run yields null.
 */
package com.zentatix.android.asset.vm;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.PaySwitchCoinData;

public class PayViewModel extends ViewModel {

    // 已选择币种
    public MutableLiveData<CoinType> coinType;

    // 钱包地址，二维码
    public MutableLiveData<Bitmap> qrCode;

    // switch coin type
    public MutableLiveData<PaySwitchCoinData> switchCoin;
    
    // tip result
    public MutableLiveData<AssetTipResult> tipResult;

    // The page observes these before any value comes, so each is made on first use.
    public MutableLiveData<PaySwitchCoinData> getSwitchCoin() {
        // Once created, the instance is never replaced, so an observer attached through this
        // getter receives every later value set on it.
        if (switchCoin == null) switchCoin = new MutableLiveData<>();
        return switchCoin;
    }

    public MutableLiveData<Bitmap> getQrCode() {
        if (qrCode == null) qrCode = new MutableLiveData<>();
        return qrCode;
    }

    public MutableLiveData<CoinType> getCoinType() {
        if (coinType == null) coinType = new MutableLiveData<>();
        return coinType;
    }

    public MutableLiveData<AssetTipResult> getTipResult() {
        if (tipResult == null) tipResult = new MutableLiveData<>();
        return tipResult;
    }
}
