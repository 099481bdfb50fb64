/*
 * Passes each observed filter change to the position activity's current fragment, if there is one.
 */
package app.options.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.spot.data.OrderFilterParams;

import spot.contract.OrderFilterCallback;

public final class OptionsPositionObserver implements Observer {

    public final OptionsPositionActivity activity;

    public OptionsPositionObserver(OptionsPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OptionsPositionActivity activity = this.activity;
        OrderFilterParams p = (OrderFilterParams) o;
        // With no current fragment, the change is dropped. A later fragment only gets the next
        // change that is emitted.
        OrderFilterCallback fragment = activity.currentFragment;
        if (fragment != null) {
            fragment.setFilterParams(p);
        }
    }
}
