/*
 * A click listener that holds the page binder. Each accepted tap sets true on the filterToggle
 * LiveData of the AlveDorViewModel that belongs to the binder's config.
 */
package app.alvedor.share;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;

import app.launch.AppBootstrap;
import app.util2.ViewUtil;

/**
 * The "current pair only" switch above the pending orders: posts a toggle to the page's view
 * model, where FilterToggleObserver flips the filter and reloads the shown order page.
 */
public final class FilterPendingOrderListener implements View.OnClickListener {
    public final AlveDorPageBinder owner;

    public FilterPendingOrderListener(AlveDorPageBinder binder) {
        this.owner = binder;
    }

    @Override
    public final void onClick(View v) {
        // The page (config) is set when the views are bound; a tap before that does nothing.
        if (ViewUtil.isFastDoubleClick() || owner.config == null) {
            return;
        }
        // Asking the provider for the page's owner gives that page's existing view model, so the
        // toggle reaches the observers already attached to it.
        AlveDorViewModel viewModel = AppBootstrap.viewModelProviderForOwner(owner.config).get(AlveDorViewModel.class);
        if (viewModel.filterToggle == null) {
            viewModel.filterToggle = new MutableLiveData<>();
        }
        // TRUE is set on every tap, even when it already holds TRUE. setValue notifies observers
        // each time, so every tap is delivered.
        viewModel.filterToggle.setValue(Boolean.TRUE);
    }
}
