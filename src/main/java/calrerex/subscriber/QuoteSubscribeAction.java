/*
 * Subscribes the order helper's coinSubscriber to the quote stream of each code it receives; the
 * id is the helper's hashCode, which matches QuoteUnsubscribeAction for the same helper.
 */
package calrerex.subscriber;

import app.ws.client.WsRequest;

import java.util.List;

public class QuoteSubscribeAction implements SymbolListCallback {

    public final OrderCoinSubscriptionHelper helper;

    public QuoteSubscribeAction(OrderCoinSubscriptionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSymbols(List<String> codes) {

                         // A null list throws NullPointerException; an empty list sends nothing,
                         // and a repeated code is sent once for each occurrence.
                         for (String code : codes) {
                             WsRequest request = helper.socket.newRequest();
                             request.data
                                      .setAction("sub");
                             request.data
                                      .setType("quote");
                             request.requestId = String.valueOf(helper.hashCode());
                             request.data
                                      .setSymbol(code);
                             request.deliver(helper.coinSubscriber);
                         }


    }
}
