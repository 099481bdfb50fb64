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
}
