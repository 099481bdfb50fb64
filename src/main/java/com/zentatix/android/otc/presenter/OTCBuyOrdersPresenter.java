/*
 * Keeps one order's details in sync with websocket pushes. The label given to the constructor is
 * stored in OrderViewHelper and matched against the order id of each push. orderInfoCallback
 * updates the helper for matching pushes and then hands the helper's order to
 * OTCOrderInfoViewModel. On destroy, the presenter drops its client callbacks and sends an "unsub"
 * for "otc-state-change", using its own hash-based subscriber id and the label as symbol.
 */
package com.zentatix.android.otc.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import f.d.a.context.LifecycleContext;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.otc.api.OtcRepository;
import app.otc.order.info.OrderViewHelper;
import app.core.base.vm.ViewModelUtils;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;

public class OTCBuyOrdersPresenter extends RxLifecyclePresenter {
    public OrderViewHelper orderHelper = new OrderViewHelper();
    public OtcRepository repository;
    public OTCOrderInfoViewModel orderViewModel;

    public OTCBuyOrdersPresenter(LifecycleContext lc, String label) {
        super(lc);
        orderHelper.label = label;
        repository = new OtcRepository();
        orderViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(OTCOrderInfoViewModel.class);
    }

    @Override
    public void onDestroyed() {
        // Callbacks under this subscriber id are removed before the unsubscribe request is built.
        // The unsub uses that same id as requestId.
        IMManager.getInstance().removeClientCallbacks(getSubscriberId());

        WsRequest request = IMManager.getInstance().newRequest();
        request.data.setAction("unsub");
        request.data.setType("otc-state-change");
        request.requestId = getSubscriberId();
        request.data.setSymbol(orderHelper.label);
        request.deliver(orderInfoCallback);
    }

    /**
     * This is the presenter's hashCode as text, so it stays the same for the life of this
     * instance. That lets every request and the callback removal refer to the same id.
     */
    public final String getSubscriberId() {
        return String.valueOf(hashCode());
    }

    public ReceiveCallback<OTCOrderInfoData> orderInfoCallback = new ReceiveCallback<OTCOrderInfoData>() {
        @Override
        public void onReceive(String channel, OTCOrderInfoData data) {
            // Pushes for other orders are skipped by comparing the label with the pushed order id.
            // The view model still receives the helper's current order after every push, including
            // null or unmatched data.
            if (data != null && TextUtils.equals(orderHelper.label, data.getOrder_id())) {
                orderHelper.updateOrder(data);
            }
            if (orderViewModel != null) {
                orderViewModel.setSelectedOrder(orderHelper.order);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception exception) {

        }
    };
}
