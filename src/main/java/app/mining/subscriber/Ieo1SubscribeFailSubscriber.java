/*
 * Handles a failed Ieo1 subscription by showing a fixed toast and setting the IEO view model's
 * count to 2; the success handler sets 1 instead.
 */
package app.mining.subscriber;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.presenter.Ieo1SubscribeWELLPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class Ieo1SubscribeFailSubscriber extends BasePresenterObserver {
    public final Ieo1SubscribeWELLPresenter presenter;

    public Ieo1SubscribeFailSubscriber(Ieo1SubscribeWELLPresenter ieo1SubscribeWELLPresenter, IViewModel iViewModel, int i) {
        super(iViewModel, i);
        this.presenter = ieo1SubscribeWELLPresenter;
    }

    @Override
    public void onNext(Object data) {
        // The response is not read; only the fixed message is shown.
        AppUtils.showToast(AppUtils.getString(2131822000));
        presenter.ieoViewModel.setCount(2);
    }
}
