/*
 * Forwards each non-null load-more flag from the observed LiveData to the order list activity.
 * Null values are skipped, so the current setting stays.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCOrderListActivity;

public final class LoadingStateObserver implements Observer {
    public final OTCOrderListActivity activity;

    public LoadingStateObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object value) {
        Boolean loadMoreEnabled = (Boolean) value;
        if (loadMoreEnabled != null) {
            this.activity.setLoadMoreEnabled(loadMoreEnabled);
        }
    }
}
