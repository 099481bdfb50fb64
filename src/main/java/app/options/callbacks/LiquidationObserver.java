/*
 * Each emitted result signals an order liquidation to the view model found through the presenter's
 * context, then closes the presenter's dialog. The emitted value itself is ignored.
 */
package app.options.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.presenter.OptionsLiquidationDialogPresenter;
import com.zentatix.android.derivatives.options.vm.OptionsOrderOptViewModel;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;

public class LiquidationObserver extends BasePresenterObserver {
    
    public final OptionsLiquidationDialogPresenter presenter;
    
    public LiquidationObserver(OptionsLiquidationDialogPresenter p, IViewModel callback, int requestCode) {
        super(callback, requestCode);
        presenter = p;
    }
    
    @Override
    public void onNext(Object o) {
        OptionsOrderOptViewModel viewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(OptionsOrderOptViewModel.class);
        if (viewModel.option == null) {
            // The LiveData is created lazily because this field can still be null here.
            viewModel.option = new MutableLiveData<>();
        }
        // setValue must run on the main thread and notifies active observers at once.
        viewModel.option.setValue("order_liquidation");
        presenter.view.dismissDialog();
    }
}
