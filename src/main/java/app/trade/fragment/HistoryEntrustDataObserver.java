package app.trade.fragment;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

import java.util.Collection;
import java.util.List;

/**
 * Observer for history entrust list data changes.
 * Appends to or replaces the list adapter data depending on the pair's flag.
 */
public class HistoryEntrustDataObserver implements Observer<KeyValuePair> {

    /**
     * A null pair is ignored. The adapter must exist, since it has no null check.
     */
    public final HistoryEntrustFragment fragment;

    public HistoryEntrustDataObserver(HistoryEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(KeyValuePair keyValuePair) {
        if (keyValuePair != null) {
            // first must be a non-null Boolean, and second the rows to add or set.
            if ((Boolean) keyValuePair.first) {
                // Append data
                this.fragment.adapter.addData((Collection) keyValuePair.second);
            } else {
                // Replace data
                this.fragment.adapter.setNewData((List) keyValuePair.second);
            }
        }
    }
}
