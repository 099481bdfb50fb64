/*
 * Feeds market rows from a LiveData of KeyValuePair values into the swap market fragment's
 * adapter, either appending them to the list or replacing it.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;

import app.ui.mvp.list.KeyValuePair;

import java.util.Collection;
import java.util.List;

public class MarketListDataObserver implements Observer {
    public final SwapMarketFragment fragment;

    public MarketListDataObserver(SwapMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pair) {
        KeyValuePair data = (KeyValuePair) pair;

        // An update is dropped while the adapter does not exist or the pair is null.
        if (fragment.adapter != null && data != null) {
            // the first value tells whether to append to or replace the list
            if ((Boolean) data.first) {
                fragment.adapter.addData((Collection) data.second);
            } else {
                // The second value is cast to Collection for appending but to List here, so
                // replacing needs a List.
                fragment.adapter.setNewData((List) data.second);
            }
        }
    }
}
