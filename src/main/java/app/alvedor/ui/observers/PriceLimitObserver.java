/*
 * Forwards each price-limit value, null included, to the view holder's showPriceLimit, and drops
 * it while no view holder is bound.
 */
package app.alvedor.ui.observers;

import androidx.lifecycle.Observer;

import app.alvedor.share.AlveDorPageBinder;

import com.zentatix.android.derivatives.alvedor.data.MPPriceLimitData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;

public final class PriceLimitObserver implements Observer {
    public final AlveDorFragment fragment;

    public PriceLimitObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object priceLimit) {
        AlveDorFragment fragment = this.fragment;
        MPPriceLimitData data = (MPPriceLimitData) priceLimit;
        AlveDorPageBinder binder = fragment.viewHolder;
        if (binder != null) {
            // Unlike most of its sibling observers, this one checks no presenter, so it works
            // before one exists.
            binder.showPriceLimit(data);
        }
    }
}
