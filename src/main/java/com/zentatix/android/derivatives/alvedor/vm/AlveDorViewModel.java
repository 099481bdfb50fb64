/*
 * Holds the LiveData streams the AlveDor page shares between its views. Every field is public and
 * none is created here, so each stays null until it is assigned from outside, and observers can
 * attach only after that.
 */
package com.zentatix.android.derivatives.alvedor.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.derivatives.alvedor.data.MPPriceLimitData;
import com.zentatix.android.derivatives.alvedor.data.PlaceOrderData;
import com.zentatix.android.market.data.KLineData;

import app.market.kline.index.IndexConfig;

/**
 * AlveDor page streams: market data from the subscriber, the order confirmed in the alert dialog,
 * and the page's toggles. titleRefresh lives on the context-scoped instance.
 */
public class AlveDorViewModel extends ViewModel {

    public MutableLiveData<KLineData> klineData;
    public MutableLiveData<IndexConfig> klineIndicator;
    public MutableLiveData<MPPriceLimitData> priceLimit;
    /**
     * The last traded price shown in the K-line tip bar.
     */
    public MutableLiveData<String> klineTipbar;
    /**
     * The 24h volume text.
     */
    public MutableLiveData<String> volumeText;
    public MutableLiveData<PlaceOrderData> placeOrder;
    public MutableLiveData<Boolean> filterToggle;
    /**
     * Set when the guide banner is closed, so the title re-lays out without it.
     */
    public MutableLiveData<Boolean> titleRefresh;
}
