/*
 * Holds the coin push callback for CalreRexOrderPresenter and the IMManager socket that
 * QuoteSubscribeAction and QuoteUnsubscribeAction build their requests from.
 */
package calrerex.subscriber;

import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.ws.client.IMManager;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexOrderPresenter;
import com.zentatix.android.market.api2.data.CoinData;

/**
 * CalreRexOrderPresenter 的币种行情推送回调
 */
public class OrderCoinSubscriptionHelper {

    public final CalreRexOrderPresenter presenter;
    public final IMManager socket;

    public OrderCoinSubscriptionHelper(CalreRexOrderPresenter presenter) {
        this.presenter = presenter;
        this.socket = IMManager.getInstance();
    }

    /**
     * Forwards every non-null coin push to view.showCoinInfo without checking its symbol, so each
     * subscribed code updates the same view.
     */
    public final ReceiveCallback<CoinData> coinSubscriber = new ReceiveCallback<CoinData>() {

        @Override
        public void onReceive(String topic, CoinData data) {

            if (presenter != null && data != null) {
                presenter.view.showCoinInfo(data);
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {
        }
    };

}
