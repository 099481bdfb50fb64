/*
 * Handles a successful response to a mixed-margin switch. It dismisses the dialog behind the
 * presenter's view and publishes the presenter's margin mode through MixedMarginSwitchViewModel,
 * so observers of that LiveData receive it.
 */
package app.swap.listener;

import androidx.lifecycle.MutableLiveData;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenMixedMarginPresenter;
import com.zentatix.android.derivatives.swap.vm.MixedMarginSwitchViewModel;

import io.reactivex.annotations.NonNull;

public class MixedMarginSwitchObserver2 extends BasePresenterObserver {

    public final SwapOpenMixedMarginPresenter presenter;

    public MixedMarginSwitchObserver2(SwapOpenMixedMarginPresenter presenter, IViewModel observable, int observerId) {
        super(observable, observerId);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull Object response) {
        String resp = (String) response;
        ((BaseDialog) presenter.getView()).dismissDialog2();
        // The view model comes from a provider obtained for the presenter's context, so code that
        // gets it from the same provider reads this instance.
        MixedMarginSwitchViewModel vm = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(MixedMarginSwitchViewModel.class);
        int marginMode = presenter.marginMode;
        // The LiveData is created here on first use. LiveData.setValue must run on the main
        // thread.
        if (vm.marginMode == null) {
            vm.marginMode = new MutableLiveData<>();
        }
        vm.marginMode.setValue(marginMode);
    }
}
