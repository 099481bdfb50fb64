/*
 * Forwards each decimal setting that arrives through an Observer to the entrust-order fragment as
 * its option decimal.
 */
package app.market.details;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.market.fragment.DetailsEntrustOrderFragment;

public class DecimalObserver implements Observer {
    public final DetailsEntrustOrderFragment fragment;

    public DecimalObserver(DetailsEntrustOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        KeepDecimalData decimalData = (KeepDecimalData) o;
        // A null emission leaves the fragment's current decimal unchanged.
        if (decimalData != null) {
            fragment.setOptionDecimal(decimalData.getDecimal());
        }
    }
}
