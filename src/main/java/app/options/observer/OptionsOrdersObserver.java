/*
 * Forwards new order-filter values from observed LiveData to whichever fragment the orders
 * activity's adapter reports as current.
 */
package app.options.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.derivatives.options.adapter.OptionsOrdersAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public final class OptionsOrdersObserver implements Observer {

    public final OptionsOrdersActivity activity;

    public OptionsOrdersObserver(OptionsOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OptionsOrdersActivity activity = this.activity;
        // The observed value must be an OrderFilterParams, or the cast throws.
        OrderFilterParams p = (OrderFilterParams) o;
        OptionsOrdersAdapter adapter = activity.adapter;
        // If the adapter or its current fragment is not ready yet, the filter is dropped and not
        // replayed later.
        if (adapter != null) {
            OrderFilterCallback fragment = adapter.currentFragment;
            if (fragment != null) {
                fragment.setFilterParams(p);
            }
        }
    }
}
