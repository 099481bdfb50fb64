/*
 * Shared runnable that disconnects the WebSocketManager held by the OptionSocketFactory
 * subscriber. It does nothing when the subscriber or its manager is null.
 */
package app.swap.callback;

import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;

import app.websocket.manager.WebSocketManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.BaseWsTarget;

public final class TestnetTradingRunnable implements Runnable {
    /**
     * One shared instance is enough because run keeps no state of its own.
     */
    public static final TestnetTradingRunnable INSTANCE = new TestnetTradingRunnable();

    @Override
    public void run() {
        int type = SwapTestnetTradingActivity.type;
        BaseWsTarget client = OptionSocketFactory.getInstance().subscriber;
        if (client != null) {
            WebSocketManager manager = client.client;
            if (manager != null) {
                manager.disconnect();
            }
        }

    }
}
