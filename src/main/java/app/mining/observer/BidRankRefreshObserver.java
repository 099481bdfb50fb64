/*
 * Forwards each non-null Boolean from a LiveData to the bid-rank dialog's list as its
 * pull-to-refresh enabled flag; a null value leaves refresh as it was.
 */
package app.mining.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.mining.dialog.BidRankDialog;

public class BidRankRefreshObserver implements Observer<Boolean> {

    public final BidRankDialog dialog;

    public BidRankRefreshObserver(BidRankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean refreshing) {
        if (refreshing != null) {
            dialog.recyclerView.setEnableRefresh(refreshing);
        }
    }
}
