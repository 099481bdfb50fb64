/*
 * Pushes each order-list value that arrives through a lifecycle Observer into the deal-order
 * fragment's adapter. The value is cast straight to a List, so any other type fails with a
 * ClassCastException.
 */
package app.market.details;

import androidx.lifecycle.Observer;

import com.zentatix.android.market.fragment.DetailsDealOrderFragment;

import java.util.List;

public class DealOrderObserver implements Observer {
    public final DetailsDealOrderFragment fragment;

    public DealOrderObserver(DetailsDealOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List dealOrderList = (List) o;
        // If the adapter has not been created yet, the update is dropped rather than queued. The
        // next emission is the first one shown.
        if (fragment.adapter != null) {
            fragment.adapter.setNewData(dealOrderList);
        }
    }
}
