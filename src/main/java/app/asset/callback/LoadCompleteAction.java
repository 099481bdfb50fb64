/*
 * Action that sets the assets view model's loading2 LiveData to TRUE, creating that LiveData first
 * if it is null.
 */
package app.asset.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.vm.AssetsViewModel;

import io.reactivex.functions.Action;

public final class LoadCompleteAction implements Action {
    public final AssetsPresenter presenter;

    public LoadCompleteAction(AssetsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AssetsViewModel assetsViewModel = presenter.assetsViewModel;
        // The whole step is skipped while the presenter has no view model. Because setValue is
        // used, run must be called on the main thread.
        if (assetsViewModel != null) {
            if (assetsViewModel.loading2 == null) {
                assetsViewModel.loading2 = new MutableLiveData<>();
            }
            assetsViewModel.loading2.setValue(Boolean.TRUE);
        }
    }
}
