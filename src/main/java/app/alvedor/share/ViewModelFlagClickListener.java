/*
 * Signals a filter toggle by setting TRUE on the view model's filterToggle LiveData on each click.
 * The view model comes from the owner provider for the binder's config.
 */
package app.alvedor.share;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;

import app.launch.AppBootstrap;

public final class ViewModelFlagClickListener implements View.OnClickListener {
    public final AlveDorPageBinder owner;

    public ViewModelFlagClickListener(AlveDorPageBinder binder) {
        this.owner = binder;
    }

    @Override
    public final void onClick(View v) {
        AlveDorPageBinder binder = owner;
        AlveDorViewModel viewModel = AppBootstrap.getOwnerViewModelProvider(binder.config).get(AlveDorViewModel.class);
        Boolean bool = Boolean.TRUE;
        // Created lazily; setValue notifies active observers on every click, even though the value
        // stays TRUE.
        if (viewModel.filterToggle == null) {
            viewModel.filterToggle = new MutableLiveData<>();
        }
        viewModel.filterToggle.setValue(bool);
    }
}
