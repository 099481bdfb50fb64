/*
 * Implements the quote-subscription hooks of AbstractCoinDataCache over the IMManager socket.
 * Symbols are sent as "sub" or "unsub" requests of type "quote", tagged with this cache's key as
 * request id, and the send goes through coinDataListener. refreshSubscriptions only re-sends
 * authentication, and only for a logged-in user.
 */
package app.market.data.rx;

import app.common.util.AppUtils;
import app.util.StringHelper;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;

import com.zentatix.android.account.api.export.UserService;

import java.util.List;

public class QuotesSubscriber extends AbstractCoinDataCache {

    @Override
    public void refreshSubscriptions() {
        boolean enabled = UserService.getInstance().isLogin();
        if (enabled) {
            IMManager.getInstance().subscriber.sendAuth();
        }
    }

    @Override
    public void subscribeSymbols(List<String> symbols) {
        // A null or empty list sends nothing.
        if (symbols != null && !symbols.isEmpty()) {
            AppUtils.logErrorVerbose("QuotesSubscriber", StringHelper.newBuilder("订阅>>>>>>")
                    .append(symbols.toString())
                    .toString());
            WsRequest wsRequest = IMManager.getInstance().newRequest();
            wsRequest.data.setAction("sub");
            wsRequest.data.setType("quote");
            wsRequest.requestId = QuotesSubscriber.this.getCacheKey();
            wsRequest.data.setSymbol(symbols);
            // Only subscribe requests register this object as listener; unsubscribe requests set
            // useSymbols instead.
            wsRequest.listener = this;
            wsRequest.send(coinDataListener);
        }
    }

    @Override
    public void unsubscribeSymbols(List<String> symbols) {
        if (symbols != null && !symbols.isEmpty()) {
            AppUtils.logErrorVerbose("QuotesSubscriber", StringHelper.newBuilder("取消订阅<<<<<<<<")
                    .append(symbols.toString())
                    .toString());
            WsRequest wsRequest = IMManager.getInstance().newRequest();
            wsRequest.data.setAction("unsub");
            wsRequest.data.setType("quote");
            wsRequest.requestId = QuotesSubscriber.this.getCacheKey();
            wsRequest.data.setSymbol(symbols);
            wsRequest.useSymbols = true;
            wsRequest.send(coinDataListener);
        }
    }
}
