/*
 * Forwards each non-null Boolean from a LiveData to the bid-rank dialog's list as its no-more-data
 * flag; a null value changes nothing.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.BidRankDialog;

public class BidRankLoadingObserver implements Observer<Boolean> {

    public final BidRankDialog dialog;

    public BidRankLoadingObserver(BidRankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (loading != null) {
            dialog.recyclerView.setNoMoreData(loading);
        }
    }
}
