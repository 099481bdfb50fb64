/*
 * Reverses QuoteSubscribeAction by sending one quote unsub per code with the same helper-derived
 * id and callback, so it must be given the same helper that subscribed.
 */
package calrerex.subscriber;

import app.ws.client.WsRequest;

import java.util.List;

public class QuoteUnsubscribeAction implements SymbolListCallback {

    public final OrderCoinSubscriptionHelper helper;

    public QuoteUnsubscribeAction(OrderCoinSubscriptionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSymbols(List<String> codes) {
                        // 取消订阅行情
                        for (String code : codes) {
                            WsRequest request = helper.socket.newRequest();
                            request.data
                                     .setAction("unsub");
                            request.data
                                     .setType("quote");
                            request.requestId = String.valueOf(helper.hashCode());
                            request.data
                                     .setSymbol(code);
                            // Unsubs set useSymbols, which the requests in QuoteSubscribeAction
                            // leave unset; a null code list throws at the loop before any request
                            // is sent.
                            request.useSymbols = true;
                            request.deliver(helper.coinSubscriber);
                        }

    }
}
