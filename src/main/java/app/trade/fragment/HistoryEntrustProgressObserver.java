package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

/**
 * Observer that passes the load-more enabled state to the history entrust fragment.
 */
public class HistoryEntrustProgressObserver implements Observer<Boolean> {

    /**
     * Turns load-more on or off; null values are ignored.
     */
    public final HistoryEntrustFragment fragment;

    public HistoryEntrustProgressObserver(HistoryEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean state) {
        if (state != null) {
            this.fragment.setLoadMoreEnabled(state);
        }
    }
}
