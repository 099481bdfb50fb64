/*
 * Sends a quote subscription for each index code it receives, on behalf of
 * CalreRexSubscriptionManager, using that manager's id and coinObserver as the receiver.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import app.ws.client.WsRequest;

import java.util.List;

public class QuoteListSubscriber implements SymbolListCallback {

    public final CalreRexSubscriptionManager owner;

    public QuoteListSubscriber(CalreRexSubscriptionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSymbols(List<String> symbols) {

        // An empty or null list returns before quoteSymbols is set, so unsubscribe then skips the
        // quote unsubs.
        if (!AppUtils.isListNotEmpty(symbols)) {
            return;
        }
        owner.quoteSymbols = symbols;
        for (String symbol : symbols) {
            WsRequest request = owner.socket.newRequest();
            request.data.setAction("sub");
            request.data.setType("quote");
            request.requestId = owner.getSubscriberId();
            request.data.setSymbol(symbol);
            request.send(owner.coinObserver);
        }

    }
}
