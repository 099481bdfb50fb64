package app.trade.fragment;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.spot.fragment.CurrentEntrustFragment;

import java.util.Collection;
import java.util.List;

/**
 * Observer for the list of current entrust orders.
 */
public final class CurrentEntrustDataObserver implements Observer<KeyValuePair> {

    public final CurrentEntrustFragment fragment;

    public CurrentEntrustDataObserver(CurrentEntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(KeyValuePair v) {
        // A null pair is ignored and the list is left as it was.
        if (v != null) {
            // first tells whether to append (true) or replace (false)
            if ((Boolean) v.first) {
                // first must be a non-null Boolean, and second a collection of rows.
                fragment.adapter.addData((Collection) v.second);
            } else {
                fragment.adapter.setNewData((List) v.second);
            }
        }
    }
}
