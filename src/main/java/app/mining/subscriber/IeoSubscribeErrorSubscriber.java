/*
 * Handles a subscription error by showing a fixed toast and setting the IEO view model's count to
 * 2. This matches IeoSubscribeFailSubscriber exactly, while the success handler sets 1.
 */
package app.mining.subscriber;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.presenter.IeoSubscribeWELLPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 认购结果订阅器
 */
public class IeoSubscribeErrorSubscriber extends BasePresenterObserver {

    public final IeoSubscribeWELLPresenter presenter;

    public IeoSubscribeErrorSubscriber(IeoSubscribeWELLPresenter presenter, IViewModel owner, int what) {
        super(owner, what);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The error value is not read, so every error shows the same message.
        AppUtils.showToast(AppUtils.getString(2131821999));
        presenter.ieoViewModel.setCount(2);
    }
}
