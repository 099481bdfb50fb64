/*
 * Holds plain LiveData fields with no lazy getters, so each stays null until a caller assigns it;
 * the buy screen observes them to react to the steps of a trade.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.otc.data.OTCQuoteData;
import com.zentatix.android.otc.data.SupportCoinResult;

import java.util.List;

/**
 * State of an OTC buy or sell: the coins on offer, the live quote, the payment methods to pick
 * from, and the signals the buy screen acts on (loaded, price checked, account checked).
 */
public class SaleTransactionViewModel extends ViewModel {

    public MutableLiveData<SupportCoinResult> supportCoinsLiveData;
    public MutableLiveData<OTCQuoteData> selectPayTypeQuoteLiveData;
    /**
     * A raw List, so the compiler checks no element type.
     */
    public MutableLiveData<List> payTypeListLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    /**
     * Empty when the user has no payment method yet, which opens the set-up guide.
     */
    public MutableLiveData<String> priceLiveData;
    /**
     * The order key to submit once the account checks pass.
     */
    public MutableLiveData<String> messageLiveData;
}
