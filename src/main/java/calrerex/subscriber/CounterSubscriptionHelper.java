/*
 * Holds the websocket push callbacks for CalreRexCounterPresenter. A quote push reaches
 * view.showQuote when its symbol equals the code of the presenter's symbol. A coin push reaches
 * view.showCoin when its symbol equals the index code. Null data is dropped.
 */
package calrerex.subscriber;

import android.text.TextUtils;

import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.ws.client.IMManager;
import com.zentatix.android.derivatives.calrerex.data.CalreRexQuoteData;
import com.zentatix.android.derivatives.bullbear.presenter.CalreRexCounterPresenter;
import com.zentatix.android.market.api2.data.CoinData;

/**
 * CalreRexCounterPresenter 的 websocket 推送回调
 */
public class CounterSubscriptionHelper {

    public final CalreRexCounterPresenter presenter;
    public final IMManager socket;

    public CounterSubscriptionHelper(CalreRexCounterPresenter presenter) {
        this.presenter = presenter;
        this.socket = IMManager.getInstance();
    }

    /**
     * The decimal string of this instance's hashCode, which this class does not override.
     */
    public final String getSubscriberId() {
        return String.valueOf(hashCode());
    }

    /**
     * Reads presenter.symbol on every call, so the filters follow symbol switches; a null symbol
     * throws.
     */
    public final String getIndexCode() {
        return presenter.symbol.getIndex_code();
    }

    public final String getCode() {
        return presenter.symbol.getCode();
    }

    public final ReceiveCallback<CalreRexQuoteData> quoteSubscriber = new ReceiveCallback<CalreRexQuoteData>() {
        @Override
        public void onReceive(String topic, CalreRexQuoteData data) {

            if (presenter == null || data == null) {
                return;
            }

            // Quotes are matched on the symbol code, not on the index code used for coin pushes
            // below.
            if (TextUtils.equals(getCode(), data.getSymbol())) {
                presenter.view.showQuote(data);
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {
        }
    };

    public final ReceiveCallback<CoinData> coinSubscriber = new ReceiveCallback<CoinData>() {

        @Override
        public void onReceive(String topic, CoinData data) {

            if (presenter == null || data == null) {
                return;
            }
            // Example: with index code X, a push for Y is ignored even though the socket delivered
            // it to this callback.
            if (TextUtils.equals(getIndexCode(), data.getSymbol())) {
                presenter.view.showCoin(data);
            }

        }

        @Override
        public void onError(ResponseHandler handler, Exception ex) {
        }
    };
}
