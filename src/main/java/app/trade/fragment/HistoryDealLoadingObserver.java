package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.HistoryDealFragment;

/**
 * Observer for the no-more-data state of the history deal fragment.
 * A true value also enables load-more.
 */
public class HistoryDealLoadingObserver implements Observer<Boolean> {

    /**
     * false sets only no-more-data; true also forces load-more on first.
     */
    public final HistoryDealFragment fragment;

    public HistoryDealLoadingObserver(HistoryDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean v) {
        if (v != null) {
            if (v) {
                this.fragment.setLoadMoreEnabled(true);
            }
            this.fragment.setNoMoreData(v);
        }
    }
}
