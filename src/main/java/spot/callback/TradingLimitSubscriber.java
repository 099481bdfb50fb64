/*
 * On a response to a limit request, passes the fixed "limit" tag to the view's showError. It then
 * asks the presenter to refresh and re-subscribes the spot market subscriptions.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;

/**
 * 交易限价处理监听
 */
public class TradingLimitSubscriber extends BasePresenterObserver<String> {
    public final SpotTradingPresenter presenter;

    public TradingLimitSubscriber(SpotTradingPresenter presenter, IViewModel viewModel, int type) {
        super(viewModel, type);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String tips) {
        // The tips string does not reach the view; a constant tag is passed instead.
        presenter.view.showError("limit");
        presenter.refreshIfNeeded(true);
        // 发送订阅
        SubscriptionManager.getInstance().resubscribeSpot();

    }
}
