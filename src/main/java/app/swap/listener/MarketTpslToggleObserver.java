/*
 * Flips the market TP/SL presenter between input models 0 and 1 on each event. It stores the new
 * model in the default key-value store and then lets the presenter sync its inputs.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapMarketTPSLPresenter;

import app.util2.KeyValueStore;

public final class MarketTpslToggleObserver implements Observer {

    public final SwapMarketTPSLFragment fragment;

    @Override
    public final void onChanged(Object o) {
        SwapMarketTPSLFragment fragment = this.fragment;
        Boolean event = (Boolean) o;

        SwapMarketTPSLPresenter presenter = fragment.presenter;
        if (presenter != null) {
            // switch between the two input models and store the choice
            int inputModel;
            // Any value other than 0 becomes 0, so the field returns to the 0 or 1 range; for
            // example, 3 becomes 0.
            if (presenter.inputModel == 0) {
                inputModel = 1;
            } else {
                inputModel = 0;
            }
            presenter.inputModel = inputModel;
            KeyValueStore store = KeyValueStore.createDefault();
            // If the store is unavailable, the new model still applies through the presenter field
            // but is not saved.
            if (store.isAvailable()) {
                store.mmkv.putInt("market_tpsl_input_model", inputModel);
            }
            // This runs last, so the presenter syncs against the model already written to its
            // field.
            presenter.syncInputModel();
        }
    }

    public MarketTpslToggleObserver(SwapMarketTPSLFragment fragment) {
        this.fragment = fragment;
    }
}
