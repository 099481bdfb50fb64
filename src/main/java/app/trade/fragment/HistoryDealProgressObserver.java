package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.HistoryDealFragment;

/**
 * Observer that passes the load-more enabled state to the history deal fragment.
 */
public class HistoryDealProgressObserver implements Observer<Boolean> {

    /**
     * Turns load-more on or off; null values are ignored.
     */
    public final HistoryDealFragment fragment;

    public HistoryDealProgressObserver(HistoryDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean v) {
        if (v != null) {
            this.fragment.setLoadMoreEnabled(v);
        }
    }
}
