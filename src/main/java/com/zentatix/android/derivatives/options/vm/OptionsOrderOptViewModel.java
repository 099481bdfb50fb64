package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * option starts null; price is created on first setPrice.
 */
public class OptionsOrderOptViewModel extends ViewModel {

    public MutableLiveData<String> option;

    public MutableLiveData<String> price;

    /**
     * Creates the LiveData on first use so a price can be set before anything observes it.
     */
    public void setPrice(String price) {
        if (null == this.price) {
            this.price = new MutableLiveData<>();
        }
        this.price.setValue(price);
    }

    /** Publishes the id of an order that changed (cancelled or filled), for the lists to follow. */
    public void notifyOrderChanged(String orderId) {
        if (null == this.option) {
            this.option = new MutableLiveData<>();
        }
        this.option.setValue(orderId);
    }
}
