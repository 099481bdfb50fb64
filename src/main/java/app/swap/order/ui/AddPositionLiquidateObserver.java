/*
 * Handles a successful liquidation from the add-position screen. It first stores
 * "swap_liquidation" as the close position in the SwapClosePositionViewModel found for the
 * presenter's context. It then tells the view that the order was submitted.
 */
package app.swap.order.ui;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.SwapAddPositionPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapClosePositionViewModel;

public class AddPositionLiquidateObserver extends BasePresenterObserver {

    public final SwapAddPositionPresenter presenter;

    public AddPositionLiquidateObserver(SwapAddPositionPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }
  
    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        // The view model is written before the view callback runs, so code reacting to
        // onOrderSubmitted can already read the new value.
        AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(SwapClosePositionViewModel.class).setClosePosition("swap_liquidation");
        presenter.view.onOrderSubmitted();
    }

}
