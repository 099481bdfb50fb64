/*
 * Recomputes the activity's price texts through refreshPriceTexts on every quote update; the
 * delivered value must be an OTCQuoteData or null, otherwise the cast throws.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCSelectPayTypeActivity;
import com.zentatix.android.otc.data.OTCQuoteData;

public final class SelectPayTypeQuoteObserver implements Observer {

    public final OTCSelectPayTypeActivity activity;

    public SelectPayTypeQuoteObserver(OTCSelectPayTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OTCSelectPayTypeActivity activity = this.activity;
        OTCQuoteData it = (OTCQuoteData)o;
        activity.refreshPriceTexts();
    }
}
