/*
 * Action that posts the COMPLETED state with the value 1 to the asset details presenter's view
 * model. It does nothing when that view model is null.
 */
package app.asset.callback;

import com.zentatix.android.asset.presenter.AssetDetailsPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import io.reactivex.functions.Action;

public final class CompletedAction implements Action {

    public final AssetDetailsPresenter presenter;

    public CompletedAction(AssetDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        IViewModel viewModel = presenter.viewModel;
        if (viewModel != null) {
            viewModel.postState(StateData.State.COMPLETED, 1);
        }
    }
}
