/*
 * Closes the hosting screen when the close request delivers a value. The presenter's context is
 * cast to an Activity and finished, and the received SwapLiquidateData is not read.
 */
package app.swap.order.ui;

import android.app.Activity;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.SwapMarketTPSLPresenter;

import io.reactivex.annotations.NonNull;

public class MarketTpslCloseObserver extends BasePresenterObserver<SwapLiquidateData> {
    public final SwapMarketTPSLPresenter presenter;

    public MarketTpslCloseObserver(SwapMarketTPSLPresenter presenter, IViewModel viewModel, int token) {
        super(viewModel, token);
        this.presenter = presenter;
    }

    @Override
    public void onNext(@NonNull SwapLiquidateData integer) {
        // The cast assumes the presenter holds an Activity context; any other Context throws
        // ClassCastException.
        Activity activity = (Activity) presenter.getContext();
        activity.finish();

    }
}
