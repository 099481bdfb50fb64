/*
 * Receives the details of a buy order and stores them on the presenter's order helper and view
 * model. It then sends a websocket subscription for state-change events, with the presenter's
 * orderInfoCallback as the receiver of the replies.
 */
package app.otc.callback;

import app.ui.mvp.BasePresenterObserver;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCBuyOrdersPresenter;

/**
 * 订单详情回调，并订阅订单状态变化
 */
public class BuyOrderStateObserver extends BasePresenterObserver {
    public final OTCBuyOrdersPresenter presenter;

    public BuyOrderStateObserver(OTCBuyOrdersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        OTCOrderInfoData orderInfoData = (OTCOrderInfoData) data;
        presenter.orderHelper.order = orderInfoData;
        presenter.orderViewModel.setSelectedOrder(orderInfoData);
        // The subscription uses the presenter's subscriber id as the request id and the helper's
        // label as the symbol; the order is stored before the request is sent.
        WsRequest request = IMManager.getInstance().newRequest();
        request.data.setAction("sub");
        request.data.setType("otc-state-change");
        request.requestId = presenter.getSubscriberId();
        request.data.setSymbol(presenter.orderHelper.label);
        request.deliver(presenter.orderInfoCallback);
    }
}
