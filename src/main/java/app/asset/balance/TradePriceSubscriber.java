/*
 * Listens on a websocket channel for options price messages and pushes each mark price into the
 * matching trade balances. The callback reads the listener on every message and casts it to
 * AssetTradeTracker. It walks that tracker's balances, and for each balance whose map id equals
 * the message symbol it stores the mark price as the trade price and calls onBalanceUpdated.
 * BalanceListener declares no methods and only serves as the type of the listener.
 */
package app.asset.balance;

import android.text.TextUtils;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;

import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;

import java.util.List;

public class TradePriceSubscriber {

    public ReceiveCallback<WSOptionsInfo> priceCallback;
    public BalanceListener listener;

    public TradePriceSubscriber(BalanceListener listener) {
        this.listener = listener;
        priceCallback = new ReceiveCallback<WSOptionsInfo>() {
            @Override
            public void onReceive(String channel, WSOptionsInfo addPrice) {
                // The listener is read on every message, so setting it to null stops further
                // updates.
                BalanceListener current = TradePriceSubscriber.this.listener;
                if (current != null) {
                    // Any BalanceListener that is not an AssetTradeTracker would throw
                    // ClassCastException here.
                    AssetTradeTracker tracker = (AssetTradeTracker) current;
                    List<AssetBalanceData> balances = tracker.balances;
                    if (balances != null && addPrice != null) {
                        int size = balances.size();

                        // The loop does not stop at the first match, so every balance sharing the
                        // symbol gets the price.
                        for (int i = 0; i < size; i++) {
                            AssetBalanceData balance = balances.get(i);
                            if (TextUtils.equals(balance.getMapId(), addPrice.getSymbol())) {
                                // The trade price must be set before onBalanceUpdated, which
                                // multiplies volume by it.
                                balance.setTrade(addPrice.getMark_price());
                                tracker.onBalanceUpdated(balance);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ResponseHandler request, Exception exception) {

            }
        };
    }

    public interface BalanceListener {

    }
}
