/*
 * Holds two LiveData holders for a market details screen, one carrying KLineData and one carrying
 * IndexConfig. Each holder is created lazily on the first get or set, so an observer obtained
 * through a getter and a value pushed through a setter reach the same instance whichever call
 * comes first.
 */
package com.zentatix.android.market.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.market.data.KLineData;

import app.market.kline.index.IndexConfig;

public class MarketDetailsViewModel extends ViewModel {
    public MutableLiveData<KLineData> kLineData;
    public MutableLiveData<IndexConfig> quoteData;

    public MutableLiveData<KLineData> getKLineData() {
        if (kLineData == null) {
            kLineData = new MutableLiveData<>();
        }
        return kLineData;
    }

    public MutableLiveData<IndexConfig> getQuoteData() {
        if (quoteData == null) {
            quoteData = new MutableLiveData<>();
        }
        return quoteData;
    }

    public void setKLineData(KLineData _kLineData) {
        if (kLineData == null) {
            kLineData = new MutableLiveData<>();
        }
        // LiveData.setValue delivers the value to active observers and must be called on the main
        // thread.
        kLineData.setValue(_kLineData);
    }

    public void setQuoteData(IndexConfig _quoteData) {
        if (quoteData == null) {
            quoteData = new MutableLiveData<>();
        }
        quoteData.setValue(_quoteData);
    }
}
