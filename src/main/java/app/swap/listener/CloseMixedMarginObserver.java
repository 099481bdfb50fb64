/*
 * When the observed call emits a result, closes the presenter's dialog and resets the mixed-margin
 * mode held in MixedMarginSwitchViewModel to 0. The state handling is inherited from
 * BasePresenterObserver, built from the view model and state code passed in.
 */
package app.swap.listener;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.fragment.SwapCloseMixedMarginPresenter;
import com.zentatix.android.derivatives.swap.vm.MixedMarginSwitchViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

import io.reactivex.annotations.NonNull;

public class CloseMixedMarginObserver extends BasePresenterObserver {

    public final SwapCloseMixedMarginPresenter presenter;

    public CloseMixedMarginObserver(SwapCloseMixedMarginPresenter presenter, IViewModel viewModel, int stateCode) {
        super(viewModel, stateCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object result) {
        ((BaseDialog) presenter.getView()).dismissDialog2();
        // The view model comes from a provider for the presenter's context, so other code reading
        // MixedMarginSwitchViewModel through that provider sees the value written below.
        MixedMarginSwitchViewModel switchViewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(MixedMarginSwitchViewModel.class);
        // marginMode may be unset, so it is created on first use; setValue must run on the main
        // thread, as LiveData requires.
        if (switchViewModel.marginMode == null) {
            switchViewModel.marginMode = new MutableLiveData<>();
        }
        switchViewModel.marginMode.setValue(0);
    }
}
