/*
 * After a liquidation response, records "swap_liquidation" as the close position in
 * SwapClosePositionViewModel and then calls the view's onStopOrderPlaced.
 */
package app.swap.order.ui;

import app.launch.AppBootstrap;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.SwapStopOrderPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapClosePositionViewModel;

import app.ui.mvp.BasePresenterObserver;

public class SwapLiquidationObserver extends BasePresenterObserver {

    public final SwapStopOrderPresenter presenter;

    public SwapLiquidationObserver(SwapStopOrderPresenter presenter, IViewModel viewModel, int code) {
        super(viewModel, code);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        // The view model is fetched through the provider for the presenter's context, not created
        // here. The value is therefore set on whichever instance that provider holds.
        SwapClosePositionViewModel viewModel = AppBootstrap.viewModelProviderForContext(presenter.getContext()).get(SwapClosePositionViewModel.class);
        viewModel.setClosePosition("swap_liquidation");
        presenter.view.onStopOrderPlaced();
    }

}
