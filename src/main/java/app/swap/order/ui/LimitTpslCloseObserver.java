/*
 * When a close succeeds on the limit TPSL screen, finishes the hosting activity and so leaves that
 * screen.
 */
package app.swap.order.ui;

import android.app.Activity;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.swap.data.SwapLiquidateData;
import com.zentatix.android.derivatives.swap.presenter.SwapLimitTPSLPresenter;

public class LimitTpslCloseObserver extends BasePresenterObserver {

    public final SwapLimitTPSLPresenter presenter;

    public LimitTpslCloseObserver(SwapLimitTPSLPresenter presenter, IViewModel viewModel, int lastState) {
        super(viewModel, lastState);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SwapLiquidateData data = (SwapLiquidateData) object;
        // The presenter's context must be an Activity here. Any other Context makes this cast
        // throw ClassCastException.
        Activity activity = (Activity) presenter.getContext();
        activity.finish();
    }
}
