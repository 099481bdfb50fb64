/*
 * On an order response, passes the placed order's type to the view's showError. It then asks the
 * presenter to refresh and re-subscribes the spot market subscriptions, in that order.
 */
package spot.callback;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import app.market.subscription.SubscriptionManager;
import app.ui.mvp.BasePresenterObserver;

/**
 * 交易下单处理监听
 */
public class TradingOrderSubscriber extends BasePresenterObserver<String> {
    public final SpotTradingPresenter presenter;
    /**
     * Parameters of the order that was sent, kept so the response can report its order type.
     */
    public final PlaceOrderParams params;

    public TradingOrderSubscriber(SpotTradingPresenter presenter, IViewModel viewModel, int type, PlaceOrderParams params) {
        super(viewModel, type);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onNext(String tips) {
        // params must be non-null; the tips string is not shown.
        presenter.view.showError(params.getOrderType());
        presenter.refreshIfNeeded(true);
        // 发送订阅
        SubscriptionManager.getInstance().resubscribeSpot();

    }
}
