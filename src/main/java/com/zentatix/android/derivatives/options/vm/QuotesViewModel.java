/*
 * Shares coin data between screens. The getter and the setter both create the MutableLiveData on
 * first use, so observers and writers always reach the same instance.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.api2.data.CoinData;

public class QuotesViewModel extends ViewModel {

    public MutableLiveData<CoinData> coinData;

    public MutableLiveData<CoinData> getCoinData() {
        if (coinData == null) {
            coinData = new MutableLiveData<>();
        }
        return coinData;
    }

    public void setCoinData(final CoinData coinData) {
        if (this.coinData == null) {
            this.coinData = new MutableLiveData<>();
        }
        // setValue must run on the main thread.
        this.coinData.setValue(coinData);
    }
}
